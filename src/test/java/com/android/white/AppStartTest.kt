/*
 * Starts the app through startApp and checks the first screen. It expects four bottom tabs with
 * the expected labels, tab 0 selected, a visible Z1Fragment in fl_tab_content, and that fragment's
 * drama grid holding the catalogue.
 */
package com.android.white

import androidx.recyclerview.widget.RecyclerView
import com.android.white.adapter.AdapterA1Rv
import com.android.white.fragment.A1.Z1Fragment
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startsOnFourTabsWithZ1ListingTheCatalogue() {
        val controller = startApp()
        val activity = controller.get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_bottom)
        assertEquals(listOf("首页", "首页", "全部", "我的"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.shownTexts().last() })
        assertEquals(0, tabs.selectedTabPosition)
        val z1 = activity.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.fl_tab_content }
        assertTrue(z1 is Z1Fragment)
        val grid = z1.requireView().findViewById<RecyclerView>(R.id.rv_drama)
        val dramas = (grid.adapter as AdapterA1Rv).data
        // The comparison uses sets, so order and duplicates don't matter, but any missing or extra
        // id among 1001 to 1020 fails.
        assertEquals((1001L..1020L).toSet(), dramas.map { it.id }.toSet())
        assertTrue(grid.shownTexts().contains(dramas[0].title))
        controller.pause().stop().destroy()
    }
}
