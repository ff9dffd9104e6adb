// FragmentEnum's tab entries whose screens are not part of this code.
package com.android.white.fragment.k

import androidx.fragment.app.Fragment

/**
 * Neither class creates a view, so a tab backed by one is blank.
 */
class K1Fragment : Fragment() {
    companion object {
        fun newInstance() = K1Fragment()
    }
}

class K4 : Fragment() {
    companion object {
        fun newInstance() = K4()
    }
}
