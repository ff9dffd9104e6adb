// FragmentEnum's tab entries whose screens are not part of this code.
package com.android.white.fragment.A1

import androidx.fragment.app.Fragment

/**
 * Neither class here has a view of its own; a tab backed by one shows nothing.
 */
class A4Fragment : Fragment() {
    companion object {
        fun newInstance() = A4Fragment()
    }
}

class Z2Fragment : Fragment() {
    companion object {
        fun newInstance() = Z2Fragment()
    }
}
