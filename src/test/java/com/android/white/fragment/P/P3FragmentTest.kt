/*
 * Checks the fourth bottom tab. Its two switch entries must both move the bottom bar to tab 1. Its
 * privacy and terms entries must start the web activity with a title and url extra, and feedback
 * must start its own activity. A restart test shows that turning off the recommend switch persists
 * across a new app start, while the selected bottom tab does not.
 */
package com.android.white.fragment.P

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.android.white.ActivityInterested
import com.android.white.ActivityWeb
import com.android.white.CommonConfig
import com.android.white.idle
import com.android.white.startApp
import com.android.white.yxs.ActivityFeedBack
import com.dorvaria.quan.videowzproject.R
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class P3FragmentTest {
    /**
     * Selects tab 3 and returns the one visible fragment's view. Each call selects again, so it
     * still works after an entry has moved the bar to another tab.
     */
    private fun ActivityInterested.mine(): View {
        findViewById<TabLayout>(R.id.tab_bottom).getTabAt(3)!!.select()
        idle()
        return supportFragmentManager.fragments.single { it.isVisible && it.id == R.id.fl_tab_content }
            .also { assertTrue(it is P3Fragment) }.requireView()
    }

    @Test
    fun entriesSwitchToTabOneAndOpenWebPagesAndFeedback() {
        val controller = startApp()
        val activity = controller.get()
        // mine() is called on every pass because the first entry leaves tab 1 selected, and the
        // second entry needs the fourth tab visible again.
        for (id in listOf(R.id.switch_tab_entry, R.id.switch_tab_button)) {
            activity.mine().findViewById<View>(id).performClick()
            idle()
            assertEquals(1, activity.findViewById<TabLayout>(R.id.tab_bottom).selectedTabPosition)
        }
        val mine = activity.mine()
        val pages = mapOf(
            R.id.privacy_entry to listOf("隐私说明", "http://cdn.example/app/privacy_policy.html"),
            R.id.terms_of_use_entry to listOf("用户协议", "http://cdn.example/app/user_agreement.html"))
        for ((id, page) in pages) {
            mine.findViewById<View>(id).performClick()
            // nextStartedActivity pops the most recently started intent, so each click is checked
            // right after it is made, before the next click.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(ActivityWeb::class.java.name, intent.component!!.className)
            assertEquals(page, listOf(intent.getStringExtra("title"), intent.getStringExtra("url")))
        }
        mine.findViewById<View>(R.id.feedback_entry).performClick()
        assertEquals(ActivityFeedBack::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        controller.pause().stop().destroy()
    }

    @Test
    fun restartKeepsRecommendSwitchAndStartsOnHomeTab() {
        var controller = startApp()
        val mine = controller.get().mine()
        val switch = mine.findViewById<SwitchCompat>(R.id.personal_recommend_switch)
        // The recommend switch starts checked. One click must also turn off the CommonConfig flag,
        // not just the view.
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(CommonConfig.personalRecommend)
        // Moving to tab 1 before shutdown means the restart landing on tab 0 shows the tab is
        // reset, not left where it was.
        mine.findViewById<View>(R.id.switch_tab_entry).performClick()
        idle()
        controller.pause().stop().destroy()
        controller = startApp()
        assertEquals(0, controller.get().findViewById<TabLayout>(R.id.tab_bottom).selectedTabPosition)
        // The switch must come back unchecked after restart, so the turned-off setting outlives
        // the destroyed activity.
        assertFalse(controller.get().mine().findViewById<SwitchCompat>(R.id.personal_recommend_switch).isChecked)
        controller.pause().stop().destroy()
    }
}
