// FragmentEnum's tab entries whose screens are not part of this code.
package com.android.white.style1

import androidx.fragment.app.Fragment

/**
 * A fragment without a layout of its own; its tab is blank.
 */
class FragTab2 : Fragment() {
    companion object {
        fun newInstance() = FragTab2()
    }
}
