/*
 * Checks the watch history page opened from the home page's j2 button. Dramas opened from the home
 * grid and then closed must appear there, matched as sets of ids, with their titles visible.
 * Tapping a history row opens the player, and back leaves the full-screen stack empty. A fresh
 * start, with no dramas opened, shows an empty history.
 */
package com.android.white.fragment.js

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.white.ActivityInterested
import com.android.white.FragDramaShow
import com.android.white.adapter.AdapterA1Rv
import com.android.white.fullScreenTop
import com.android.white.idle
import com.android.white.shownTexts
import com.android.white.startApp
import com.dorvaria.quan.videowzproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J2FraTest {
    /**
     * The home page is the one visible fragment in the tab content container.
     */
    private fun ActivityInterested.z1() =
        supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.fl_tab_content }.requireView()

    private fun RecyclerView.tap(position: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun ActivityInterested.openHistory(): RecyclerView {
        z1().findViewById<View>(R.id.btn_j2).performClick()
        idle()
        assertTrue(fullScreenTop() is J2Fra)
        return fullScreenTop()!!.requireView().findViewById<RecyclerView>(R.id.rv_drama)!!
    }

    /**
     * The player is closed through its view tagged "dp_player_close" in the top full-screen
     * fragment.
     */
    private fun ActivityInterested.closePlayer() {
        fullScreenTop()!!.requireView().findViewWithTag<View>("dp_player_close").performClick()
        idle()
    }

    @Test
    fun listsTheDramasOpenedFromZ1() {
        val controller = startApp()
        val activity = controller.get()
        val grid = activity.z1().findViewById<RecyclerView>(R.id.rv_drama)
        val opened = (grid.adapter as AdapterA1Rv).data.take(2)
        for (i in 0..1) {
            grid.tap(i)
            assertTrue(activity.fullScreenTop() is FragDramaShow)
            activity.closePlayer()
        }
        val history = activity.openHistory()
        // Only the set of ids is compared, so the order history uses does not matter.
        assertEquals(opened.map { it.id }.toSet(), (history.adapter as AdapterA1Rv).data.map { it.id }.toSet())
        assertTrue(history.shownTexts().containsAll(opened.map { it.title }))
        history.tap(0)
        assertTrue(activity.fullScreenTop() is FragDramaShow)
        activity.closePlayer()
        // After the player closes, the history page is on top again, and its back button must
        // leave nothing on the full-screen stack.
        activity.fullScreenTop()!!.requireView().findViewById<View>(R.id.iv_back).performClick()
        idle()
        assertNull(activity.fullScreenTop())
        controller.pause().stop().destroy()
    }

    @Test
    fun listsNothingWithoutHistory() {
        val controller = startApp()
        val history = controller.get().openHistory()
        // Robolectric gives each test fresh app storage, so nothing opened in another test can
        // show up here.
        assertEquals(0, history.adapter!!.itemCount)
        controller.pause().stop().destroy()
    }
}
