/*
 * Robolectric tests of the feedback screen. submit fills the content field, clicks submit and
 * returns the intent the activity started, or null. Blank or whitespace-only text must start
 * nothing, show a prompt toast and keep the screen open. Other text must start a mailto SENDTO
 * intent to the recipients UtilCommon.contactUs uses, with the text as the body, and then finish
 * the screen.
 */
package com.android.white.yxs

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.android.white.UtilCommon
import com.dorvaria.quan.videowzproject.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActivityFeedBackTest {
    /**
     * JUnit builds a new instance for each test, so each test drives its own activity, which setup
     * has already resumed.
     */
    private val controller = Robolectric.buildActivity(ActivityFeedBack::class.java).setup()
    private val activity = controller.get()

    private fun submit(text: String): Intent? {
        activity.findViewById<EditText>(R.id.et_content).setText(text)
        activity.findViewById<View>(R.id.btn_submit).performClick()
        // Robolectric removes the intent from its queue when it returns it, so null means the
        // click started nothing.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun emptyTextSendsNothingAndAsksForContent() {
        for (text in listOf("", " \n ")) {
            assertNull(submit(text))
            assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
            assertFalse(activity.isFinishing)
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun textOpensMailToSupportAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        UtilCommon.contactUs(app)
        // The recipients are read from the intent that contactUs starts rather than written out
        // here.
        val support = shadowOf(app).nextStartedActivity.getStringArrayExtra(Intent.EXTRA_EMAIL)
        val mail = submit("第二集没有声音")!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertArrayEquals(support, mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("第二集没有声音", mail.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
    }
}
