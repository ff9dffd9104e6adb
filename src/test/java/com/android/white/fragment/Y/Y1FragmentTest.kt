/*
 * Checks the second bottom tab and its three pages. The tab labels and page types must match, and
 * search must open. The first page must show ten recommended dramas in columns, plus a single
 * category pager whose first list holds type-6 items. The ranking page must have three sections,
 * each listing the first ten dramas. A section's row shows the first three dramas and opens either
 * a drama or its board with that section's PPBean.
 */
package com.android.white.fragment.Y

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.white.ActivityInterested
import com.android.white.FragDramaSearch
import com.android.white.FragDramaShow
import com.android.white.adapter.AdapterA1Rv
import com.android.white.adapter.AdapterA3Rv
import com.android.white.adapter.AdapterPP
import com.android.white.bean.PPBean
import com.android.white.fragment.A1.A1Fragment
import com.android.white.fragment.A1.A2Fragment
import com.android.white.fragment.A1.A3Fragment
import com.android.white.fragment.dj.AdapterDramaDetailV2
import com.android.white.fragment.dj.FragDramaByLabel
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
class Y1FragmentTest {
    /**
     * Selects bottom tab 1 and returns the single visible fragment in the content container, cast
     * to the expected page class.
     */
    private fun ActivityInterested.y1(): Y1Fragment {
        findViewById<TabLayout>(R.id.tab_bottom).getTabAt(1)!!.select()
        idle()
        return supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.fl_tab_content } as Y1Fragment
    }

    /**
     * Clicks tab i and returns the child fragment tagged "f" plus i, the tag ViewPager2's fragment
     * adapter gives the page at that position.
     */
    private fun Fragment.page(i: Int): Fragment {
        requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(i)!!.view.performClick()
        idle()
        return childFragmentManager.findFragmentByTag("f$i")!!
    }

    @Test
    fun tabsShowRecommendRankingAndAllAndSearchOpens() {
        val controller = startApp()
        val activity = controller.get()
        val y1 = activity.y1()
        val tabs = y1.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // The tab labels are trimmed, so padding spaces in the custom views do not matter.
        assertEquals(listOf("推荐", "排行", "全部"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.shownTexts().single().trim() })
        assertTrue(y1.page(1) is Y2Fragment)
        assertTrue(y1.page(2) is A3Fragment)
        // Going back to page 0 last checks that returning to a page still finds the right
        // fragment.
        assertTrue(y1.page(0) is A1Fragment)
        y1.requireView().findViewById<TextView>(R.id.search_entry).performClick()
        idle()
        assertTrue(activity.fullScreenTop() is FragDramaSearch)
        controller.pause().stop().destroy()
    }

    @Test
    fun a1ShowsTenRecommendedAndFirstCategoryPage() {
        val controller = startApp()
        val activity = controller.get()
        val a1 = activity.y1().page(0)
        val rv = a1.requireView().findViewById<RecyclerView>(R.id.rv_drama)
        val dramas = (rv.adapter as AdapterA1Rv).data
        // Ten different ids, all within 1001 to 1020, so the list is not fixed to the first ten.
        assertEquals(10, dramas.map { it.id }.toSet().size)
        assertTrue((1001L..1020L).toSet().containsAll(dramas.map { it.id }))
        // A first item narrower than half the list shows that the list is laid out in at least two
        // columns.
        assertTrue(rv.getChildAt(0).width < rv.width / 2)
        val pager = a1.requireView().findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(1, pager.adapter!!.itemCount)
        assertTrue(a1.requireView().findViewById<TabLayout>(R.id.tab_layout).shownTexts().contains("都市"))
        val page = a1.childFragmentManager.findFragmentByTag("f0") as FragDramaByLabel
        val items = (page.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter as AdapterDramaDetailV2).data
        assertEquals(setOf(1001L, 1006, 1011, 1016, 1021, 1026), items.map { it.djxDrama.id }.toSet())
        // Every item on this category page uses item type 6.
        assertTrue(items.all { it.itemType == 6 })
        rv.getChildAt(0).performClick()
        idle()
        assertTrue(activity.fullScreenTop() is FragDramaShow)
        controller.pause().stop().destroy()
    }

    @Test
    fun y2SectionsShowTopThreeAndOpenBoard() {
        val controller = startApp()
        val activity = controller.get()
        val y2 = activity.y1().page(1)
        val rv = y2.requireView().findViewById<RecyclerView>(R.id.rv_drama)
        val sections = (rv.adapter as AdapterPP).data
        // Sections carry pos 0, 1, 2 in order with the three board titles, and each one holds
        // dramas 1001 to 1010.
        assertEquals(listOf(0, 1, 2), sections.map { it.pos })
        assertEquals(listOf("最热榜单", "人气榜单", "今日好剧"), sections.map { it.title })
        sections.forEach { assertEquals((1001L..1010L).toList(), it.data.map { d -> d.id }) }
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        val inner = row.findViewById<RecyclerView>(R.id.rv)
        // The row's inner list shows only the first three of its section's ten dramas.
        assertEquals((1001L..1003L).toList(), (inner.adapter as AdapterA3Rv).data.map { it.id })
        inner.getChildAt(2).performClick()
        idle()
        assertTrue(activity.fullScreenTop() is FragDramaShow)
        // The row's bt button opens the board, and the board's argument must equal the section
        // bean itself.
        row.findViewById<TextView>(R.id.bt).performClick()
        idle()
        val board = activity.fullScreenTop() as A2Fragment
        assertEquals(sections[0], board.requireArguments().getParcelable<PPBean>("ppBean"))
        controller.pause().stop().destroy()
    }
}
