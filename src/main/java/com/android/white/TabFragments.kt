// FragmentEnum's tab entries whose screens are not part of this code.
package com.android.white

import androidx.fragment.app.Fragment

/**
 * Declares neither a layout id nor onCreateView, so it has no view wherever it is added; the other
 * classes in this file are built the same way.
 */
class FeedFragment : Fragment() {
    companion object {
        /**
         * Returns a fresh instance with no arguments. The public no-argument constructor is what a
         * fragment factory uses to rebuild it by class name, as after a recreation.
         */
        fun newInstance() = FeedFragment()
    }
}

class FragAnswer : Fragment() {
    companion object {
        fun newInstance() = FragAnswer()
    }
}

class FragDrama : Fragment() {
    companion object {
        fun newInstance() = FragDrama()
    }
}

class FragDramaMixture : Fragment() {
    companion object {
        fun newInstance() = FragDramaMixture()
    }
}

class FragDramaOnlyDrama : Fragment() {
    companion object {
        fun newInstance() = FragDramaOnlyDrama()
    }
}

class FragFL : Fragment() {
    companion object {
        fun newInstance() = FragFL()
    }
}

class FragMine2 : Fragment() {
    companion object {
        fun newInstance() = FragMine2()
    }
}

class FragPoetry : Fragment() {
    companion object {
        fun newInstance() = FragPoetry()
    }
}

class FragmentCard : Fragment() {
    companion object {
        fun newInstance() = FragmentCard()
    }
}

class FragmentDrama : Fragment() {
    companion object {
        fun newInstance() = FragmentDrama()
    }
}

class FragmentKx : Fragment() {
    companion object {
        fun newInstance() = FragmentKx()
    }
}

class Fragment_hkx : Fragment() {
    companion object {
        fun newInstance() = Fragment_hkx()
    }
}

class Fragmimeblack : Fragment() {
    companion object {
        fun newInstance() = Fragmimeblack()
    }
}

class GridFragment : Fragment() {
    companion object {
        fun newInstance() = GridFragment()
    }
}
