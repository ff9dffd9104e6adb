// FragmentEnum's tab entries whose screens are not part of this code.
package com.dorvaria.quan.videowzproject.white

import androidx.fragment.app.Fragment

/**
 * Like the three fragments below, it only adds a newInstance factory over the no-argument
 * constructor. With no layout id and no onCreateView override, it creates no view.
 */
class GuessFragment : Fragment() {
    companion object {
        fun newInstance() = GuessFragment()
    }
}

class HardLanguageFragment : Fragment() {
    companion object {
        fun newInstance() = HardLanguageFragment()
    }
}

class LanguageFragment : Fragment() {
    companion object {
        fun newInstance() = LanguageFragment()
    }
}

class MyFragment : Fragment() {
    companion object {
        fun newInstance() = MyFragment()
    }
}
