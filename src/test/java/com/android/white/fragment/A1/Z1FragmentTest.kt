/*
 * Exercises the home page shown at start-up. The first test checks its twenty-drama grid, the two
 * top slots, the category tabs and their label pages, then taps every entry and checks the PPBean
 * each board receives, the pages it opens and the bottom-tab switches. The second test swaps in a
 * small catalogue file before start-up: an empty one and one with a single drama. It checks the
 * fallback texts and that taps on empty slots open nothing.
 */
package com.android.white.fragment.A1

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.white.*
import com.android.white.adapter.AdapterA1Rv
import com.android.white.bean.PPBean
import com.android.white.fragment.dj.FragDramaByLabel
import com.android.white.fragment.js.J2Fra
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Z1FragmentTest {
    private fun ActivityInterested.z1() = supportFragmentManager.findFragmentByTag("Z1")!!

    /**
     * Reads the titles of the two top slots, in slot order.
     */
    private fun View.tops() = listOf(R.id.tv_top1_title, R.id.tv_top2_title).map { findViewById<TextView>(it).text.toString() }

    private fun View.tap(id: Int) {
        findViewById<View>(id).performClick(); idle()
    }

    /**
     * The player is recognised by a title view tagged "dp_player_title" inside the top full-screen
     * fragment.
     */
    private fun ActivityInterested.playerTitle() =
        fullScreenTop()!!.requireView().findViewWithTag<TextView>("dp_player_title").text.toString()

    @Test
    fun showsRecommendedAndCategoriesAndEveryEntryOpensItsPage() {
        val controller = startApp()
        val activity = controller.get()
        val v = activity.z1().requireView()
        val grid = v.findViewById<RecyclerView>(R.id.rv_drama)
        val dramas = (grid.adapter as AdapterA1Rv).data.toList()
        assertEquals(20, dramas.size)
        // The two top slots mirror the first two grid dramas.
        assertEquals(listOf(dramas[0].title, dramas[1].title), v.tops())
        val tabs = v.findViewById<TabLayout>(R.id.tl_title)
        assertEquals(listOf("都市", "玄幻", "古装", "甜宠", "逆袭"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.shownTexts().single() })
        // Each category tab has a label page whose "label" argument is the category name, and the
        // five names must match the tabs one to one.
        assertEquals(setOf("都市", "玄幻", "古装", "甜宠", "逆袭"),
            activity.z1().childFragmentManager.fragments.filterIsInstance<FragDramaByLabel>().map { it.requireArguments().getString("label") }.toSet())

        fun ppBean() = (activity.fullScreenTop() as A2Fragment).requireArguments().getParcelable<PPBean>("ppBean")!!
        val top10 = dramas.take(10)
        // Each entry sends a different PPBean: the rank button sends pos 0 with no title and the
        // top ten. Popular and today send pos 1 and 2 with their titles. Hottest sends pos 0 with
        // all twenty dramas. The category "more" button sends the first category name with the top
        // ten.
        v.tap(R.id.btn_rank); assertEquals(PPBean(0, "", top10), ppBean())
        v.tap(R.id.btn_popular); assertEquals(PPBean(1, "人气榜单", top10), ppBean())
        v.tap(R.id.btn_today); assertEquals(PPBean(2, "今日好剧", top10), ppBean())
        v.tap(R.id.btn_hottest); assertEquals(PPBean(0, "最热榜单", dramas), ppBean())
        v.tap(R.id.btn_category_more); assertEquals(PPBean(0, "都市", top10), ppBean())
        v.tap(R.id.btn_j2); assertTrue(activity.fullScreenTop() is J2Fra)
        v.tap(R.id.btn_search); assertTrue(activity.fullScreenTop() is FragDramaSearch)
        v.tap(R.id.layout_top1); assertEquals(dramas[0].title, activity.playerTitle())
        v.tap(R.id.layout_top2); assertEquals(dramas[1].title, activity.playerTitle())
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); idle()
        assertEquals(dramas[2].title, activity.playerTitle())

        val bottom = activity.findViewById<TabLayout>(R.id.tab_bottom)
        // Tab 0 is selected again before each button, so a switch left over from the previous
        // button cannot make the check pass.
        for (id in listOf(R.id.btn_switch_tab_first, R.id.btn_switch_tab_second)) {
            bottom.getTabAt(0)!!.select(); idle()
            v.tap(id)
            assertEquals(1, bottom.selectedTabPosition)
        }
        controller.pause().stop().destroy()
    }

    /**
     * Writes the JSON to a temporary file and points the "dpsdk.catalogue" system property at it
     * before DPSdk.init and app start. The finally block clears the property even when a check
     * fails, so later tests do not read this catalogue.
     */
    private fun withCatalogue(json: String, check: (ActivityInterested, View) -> Unit) {
        val file = File.createTempFile("catalogue", ".json").apply { deleteOnExit(); writeText(json) }
        System.setProperty("dpsdk.catalogue", file.path)
        try {
            DPSdk.init(AppBase.getInstance(), null)
            val controller = startApp()
            check(controller.get(), controller.get().z1().requireView())
            controller.pause().stop().destroy()
        } finally {
            System.clearProperty("dpsdk.catalogue")
        }
    }

    @Test
    fun showsWhatThereIsAndIgnoresTapsOnMissingDramasOrCategories() {
        withCatalogue("[]") { activity, v ->
            assertEquals(listOf("推荐短剧", "推荐短剧"), v.tops())
            assertEquals(0, v.findViewById<RecyclerView>(R.id.rv_drama).adapter!!.itemCount)
            // Taps on empty slots and on "more" with no category must open nothing. The null check
            // after all three covers every tap.
            for (id in listOf(R.id.layout_top1, R.id.layout_top2, R.id.btn_category_more)) v.tap(id)
            assertNull(activity.fullScreenTop())
            activity.findViewById<TabLayout>(R.id.tab_bottom).getTabAt(1)!!.select(); idle()
            // The second bottom tab's first page, tagged "f0" inside the fragment tagged "Y1",
            // must have no category pages when the catalogue is empty.
            val a1 = activity.supportFragmentManager.findFragmentByTag("Y1")!!.childFragmentManager.findFragmentByTag("f0")!!
            assertEquals(0, a1.requireView().findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        }
        // One drama fills only the first slot; the second keeps the placeholder, and tapping it
        // opens nothing while tapping the first opens the player.
        withCatalogue("""[{"id": 7, "title": "独苗", "type": "都市", "total": 3, "index": 1}]""") { activity, v ->
            assertEquals(listOf("独苗", "推荐短剧"), v.tops())
            assertEquals(listOf(7L), (v.findViewById<RecyclerView>(R.id.rv_drama).adapter as AdapterA1Rv).data.map(DPDrama::id))
            v.tap(R.id.layout_top2)
            assertNull(activity.fullScreenTop())
            v.tap(R.id.layout_top1)
            assertEquals("独苗", activity.playerTitle())
        }
    }
}
