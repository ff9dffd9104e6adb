/*
 * Tests FragDramaShow opened through showFullScreenFrag. The title and episode come from the given
 * DPDrama, the drama is marked viewed, and the follow icon toggles together with the stored follow
 * set. Close and the back key remove full-screen pages top first, and one child fragment remains
 * after a view rebuild.
 */
package com.android.white

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.android.white.fragment.A1.A2Fragment
import com.android.white.fragment.SPFTheaterFollow
import com.bytedance.sdk.dp.DPDrama
import com.dorvaria.quan.videowzproject.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FragDramaShowTest {
    /**
     * index 2 is expected back as the episode text 第2集.
     */
    private val drama = DPDrama().apply { id = 1003; title = "长安夜雨"; index = 2 }

    private fun ActivityInterested.open(fragment: Fragment): View {
        showFullScreenFrag(fragment); idle()
        return fullScreenTop()!!.requireView()
    }

    /**
     * createdFromResId gives the resource the ImageView's drawable was made from, and it is how
     * the state of the follow icon is read.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    @Test
    fun playsFromItsIndexTogglesFollowMarksViewedAndCloses() {
        val controller = startApp()
        val activity = controller.get()
        val page = activity.open(FragDramaShow.newInstance(drama))
        assertEquals(listOf("长安夜雨", "第2集"),
            listOf("dp_player_title", "dp_player_episode").map { page.findViewWithTag<TextView>(it).text.toString() })
        // Opening the page alone marks 1003 viewed; the look set stores ids as strings.
        assertTrue(SPFTheaterFollow.isDramaLook(1003))
        assertEquals(setOf("1003"), SPFTheaterFollow.getLookList())
        val follow = page.findViewById<ImageView>(R.id.follow_button)
        // img3 goes with not followed and img2 with followed, as the two taps below show.
        assertEquals(R.drawable.theater_page0_img3, follow.resId())
        follow.performClick()
        assertEquals(R.drawable.theater_page0_img2, follow.resId())
        assertEquals(true to setOf("1003"), SPFTheaterFollow.isDramaFollow(1003) to SPFTheaterFollow.getFollowList())
        follow.performClick()
        assertEquals(R.drawable.theater_page0_img3, follow.resId())
        // The second tap removes 1003 from the set rather than leaving a false entry.
        assertEquals(false to emptySet<String>(), SPFTheaterFollow.isDramaFollow(1003) to SPFTheaterFollow.getFollowList())
        page.findViewWithTag<TextView>("dp_player_close").performClick(); idle()
        assertNull(activity.fullScreenTop())
        controller.pause().stop().destroy()
    }

    @Test
    fun followedDramaShowsFollowedIconAndBackKeyRemovesTopPageFirst() {
        // The drama is followed before start, so the page must read the stored state when it
        // opens.
        SPFTheaterFollow.followDrama(1003)
        val controller = startApp()
        val activity = controller.get()
        activity.open(A2Fragment.newInstance())
        val page = activity.open(FragDramaShow.newInstance(drama))
        assertEquals(R.drawable.theater_page0_img2, page.findViewById<ImageView>(R.id.follow_button).resId())
        // true means the back press was consumed by removing only the top page. The A2Fragment
        // under it goes on the second press.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))); idle()
        assertTrue(activity.fullScreenTop() is A2Fragment)
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)); idle()
        assertNull(activity.fullScreenTop())
        controller.pause().stop().destroy()
    }

    @Test
    fun recreatedViewKeepsOnePlayer() {
        val controller = startApp()
        val activity = controller.get()
        activity.open(FragDramaShow.newInstance(drama))
        val show = activity.fullScreenTop()!!
        // Detach then attach, each committed now, rebuilds the fragment's view but not the
        // fragment itself, so its view setup runs twice.
        activity.supportFragmentManager.beginTransaction().detach(show).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(show).commitNow(); idle()
        // Exactly one child fragment must remain after the rebuild, so the second view setup must
        // not add another.
        assertEquals(1, show.childFragmentManager.fragments.size)
        controller.pause().stop().destroy()
    }
}
