// FragmentEnum's tab entries whose screens are not part of this code.
package com.android.white.fragment.js

import androidx.fragment.app.Fragment

/**
 * Neither class creates a view, so a tab backed by one is blank.
 */
class J1Fra : Fragment() {
    companion object {
        fun newInstance() = J1Fra()
    }
}

class J3Fra : Fragment() {
    companion object {
        fun newInstance() = J3Fra()
    }
}
