// FragmentEnum's tab entries whose screens are not part of this code.
package com.android.white.fragment.dj

import androidx.fragment.app.Fragment

/**
 * None of these fragments creates a view, so a tab backed by one stays blank.
 */
class My4 : Fragment() {
    companion object {
        fun newInstance() = My4()
    }
}

class My5 : Fragment() {
    companion object {
        fun newInstance() = My5()
    }
}

class VideoHomeFragment : Fragment() {
    companion object {
        fun newInstance() = VideoHomeFragment()
    }
}

class VideoHomeFragment2 : Fragment() {
    companion object {
        fun newInstance() = VideoHomeFragment2()
    }
}
