/*
 * Tests FragDramaSearch under Robolectric, opened from the search controls on the tab pages. It
 * covers the matching ids for a keyword and a padded keyword replacing the list. It also covers a
 * result opening FragDramaShow, blank keywords raising a toast while keeping the list, and the
 * entries on bottom tabs 1 and 2 opening and closing the page.
 */
package com.android.white

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.white.adapter.AdapterA1Rv
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FragDramaSearchTest {
    /**
     * Assumes the search page is the top full-screen fragment. It types the keyword, clicks, and
     * idles the looper so posted results land before the list is returned.
     */
    private fun ActivityInterested.search(keyword: String): RecyclerView {
        val page = fullScreenTop() as FragDramaSearch
        page.requireView().findViewById<EditText>(R.id.et_search).setText(keyword)
        page.requireView().findViewById<View>(R.id.btn_search).performClick()
        idle()
        return page.requireView().findViewById<RecyclerView>(R.id.rv_drama)!!
    }

    /**
     * single fails the test if zero or several visible fragments sit in fl_tab_content.
     */
    private fun tabPage(activity: ActivityInterested) =
        activity.supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.fl_tab_content }

    private fun click(page: Fragment, id: Int) {
        page.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Adapter ids in order, so the assertions also check the order of the results.
     */
    private val RecyclerView.ids get() = (adapter as AdapterA1Rv).data.map { it.id }

    @Test
    fun keywordListsMatchesAndNextKeywordReplacesThem() {
        val controller = startApp()
        val activity = controller.get()
        click(tabPage(activity), R.id.btn_search)
        var rv = activity.search("总裁")
        assertEquals(listOf(1001L, 1006L, 1013L), rv.ids)
        assertTrue(rv.shownTexts().containsAll(listOf("总裁的契约新娘", "霸道总裁爱上我", "总裁的小娇妻")))
        // The keyword padded with spaces must still match, giving the same two ids that the
        // unpadded keyword gives in the next test.
        rv = activity.search(" 龙 ")
        assertEquals(listOf(1002L, 1012L), rv.ids)
        assertTrue(rv.viewWithText("总裁的小娇妻") == null && rv.viewWithText("踏龙而行") != null)
        // Taps position 1, which is drama 1012 by the ids above. The player page opened over the
        // search page must then show 踏龙而行.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertTrue(activity.fullScreenTop() is FragDramaShow)
        assertTrue(activity.fullScreenTop()!!.requireView().shownTexts().contains("踏龙而行"))
        // Closing the player by its tag leaves the search page on top, and its back icon then
        // empties fl_full_screen.
        activity.fullScreenTop()!!.requireView().findViewWithTag<View>("dp_player_close").performClick()
        idle()
        click(activity.fullScreenTop()!!, R.id.iv_back)
        assertNull(activity.fullScreenTop())
        controller.pause().stop().destroy()
    }

    @Test
    fun emptyKeywordAsksForOneAndKeepsTheList() {
        val controller = startApp()
        val activity = controller.get()
        click(tabPage(activity), R.id.btn_search)
        activity.search("龙")
        // Empty and whitespace-only keywords both count as blank. The earlier results stay and a
        // toast asks for input, and reset clears the toast for the next round.
        for (keyword in listOf("", "   ")) {
            assertEquals(listOf(1002L, 1012L), activity.search(keyword).ids)
            assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
            ShadowToast.reset()
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun y1AndP2SearchEntriesOpenTheSearchPage() {
        val controller = startApp()
        val activity = controller.get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_bottom)
        for (index in listOf(1, 2)) {
            tabs.getTabAt(index)!!.select()
            idle()
            click(tabPage(activity), R.id.search_entry)
            assertTrue(activity.fullScreenTop() is FragDramaSearch)
            click(activity.fullScreenTop()!!, R.id.iv_back)
            assertNull(activity.fullScreenTop())
        }
        controller.pause().stop().destroy()
    }
}
