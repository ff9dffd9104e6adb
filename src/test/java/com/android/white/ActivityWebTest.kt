/*
 * Checks ActivityWeb under Robolectric. Launched from the application context, its intent carries
 * FLAG_ACTIVITY_NEW_TASK. Built from that intent, the activity shows the passed title, loads the
 * passed URL in its WebView, and finishes on the back icon.
 */
package com.android.white

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.dorvaria.quan.videowzproject.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityWebTest {
    @Test
    fun showsTitleLoadsUrlAndBackCloses() {
        val app = RuntimeEnvironment.getApplication()
        ActivityWeb.startActivity(app, "http://cdn.example/page.html", "帮助中心")
        // Robolectric starts nothing, so nextStartedActivity pops the recorded intent, which
        // buildActivity then receives.
        val intent = shadowOf(app).nextStartedActivity
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        val controller = Robolectric.buildActivity(ActivityWeb::class.java, intent).setup()
        val activity = controller.get()
        assertEquals("帮助中心", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("http://cdn.example/page.html", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
        // Ends the lifecycle so the activity is destroyed inside the test.
        controller.pause().stop().destroy()
    }
}
