// FragmentEnum's tab entries whose screens are not part of this code.
package com.android.white.fragment.shua

import androidx.fragment.app.Fragment

/**
 * None of these fragments creates a view, so a tab backed by one stays blank.
 */
class CiFragment : Fragment() {
    companion object {
        fun newInstance() = CiFragment()
    }
}

class EnglishFragment : Fragment() {
    companion object {
        fun newInstance() = EnglishFragment()
    }
}

class HuaFragment : Fragment() {
    companion object {
        fun newInstance() = HuaFragment()
    }
}

class My6 : Fragment() {
    companion object {
        fun newInstance() = My6()
    }
}
