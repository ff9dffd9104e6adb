/*
 * Opens the third bottom tab and checks its single tab label and the category page nested under
 * it. That page's first category list must use a three-column grid holding the first category's
 * six ids. The search entry must open the search page.
 */
package com.android.white.fragment.P

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.white.FragDramaSearch
import com.android.white.fragment.A1.A3Fragment
import com.android.white.fragment.dj.AdapterDramaDetailV2
import com.android.white.fullScreenTop
import com.android.white.idle
import com.android.white.shownTexts
import com.android.white.startApp
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class P2FragmentTest {
    @Test
    fun theatreTabShowsGridCategoriesAndSearchOpens() {
        val controller = startApp()
        val activity = controller.get()
        activity.findViewById<TabLayout>(R.id.tab_bottom).getTabAt(2)!!.select()
        idle()
        // The tab content container must hold exactly one visible fragment, and it must be this
        // page.
        val p2 = activity.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.fl_tab_content } as P2Fragment
        assertEquals(listOf("剧场"), p2.requireView().findViewById<TabLayout>(R.id.tab_layout).shownTexts())
        val a3 = p2.childFragmentManager.findFragmentByTag("f0") as A3Fragment
        // The category page is itself tagged "f0" inside this page, and its first label list is
        // again tagged "f0" inside the category page, so the lookup goes down two fragment
        // managers.
        val rv = a3.childFragmentManager.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        // These six ids are the first category's set, the same one the label tests use for "都市".
        assertEquals(setOf(1001L, 1006, 1011, 1016, 1021, 1026), (rv.adapter as AdapterDramaDetailV2).data.map { it.djxDrama.id }.toSet())
        p2.requireView().findViewById<TextView>(R.id.search_entry).performClick()
        idle()
        assertTrue(activity.fullScreenTop() is FragDramaSearch)
        controller.pause().stop().destroy()
    }
}
