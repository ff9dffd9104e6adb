// FragmentEnum's tab entries whose screens are not part of this code.
package com.android.white.fragment.D1

import androidx.fragment.app.Fragment

/**
 * Neither class overrides onCreateView, so a tab backed by one is blank.
 */
class D1Fragment : Fragment() {
    companion object {
        fun newInstance() = D1Fragment()
    }
}

class D2Fra : Fragment() {
    companion object {
        fun newInstance() = D2Fra()
    }
}
