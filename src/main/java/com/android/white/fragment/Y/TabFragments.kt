// FragmentEnum's tab entries whose screens are not part of this code.
package com.android.white.fragment.Y

import androidx.fragment.app.Fragment

/**
 * A fragment without a layout of its own; its tab is blank.
 */
class Y3Fragment : Fragment() {
    companion object {
        fun newInstance() = Y3Fragment()
    }
}
