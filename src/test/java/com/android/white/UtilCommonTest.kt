/*
 * Robolectric tests of UtilCommon. They check the QQ-group and mail intents it starts from the
 * application context, and that null contexts start nothing. They also check clipboard copying
 * with label and text, and showing then hiding the soft keyboard.
 */
package com.android.white

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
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

@RunWith(RobolectricTestRunner::class)
class UtilCommonTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun joinQQGroupAndContactUsStartTheirIntents() {
        UtilCommon.joinQQGroup(app, "Ab3_x-9Z")
        val qq = shadowOf(app).nextStartedActivity
        assertEquals("mqqopensdkapi", qq.data!!.scheme)
        // The group key ends the url query parameter unchanged, including mixed case, digits,
        // underscore and hyphen.
        assertEquals("http://qm.qq.com/cgi-bin/qm/qr?from=app&p=android&k=Ab3_x-9Z", qq.data!!.getQueryParameter("url"))
        // The intent is launched from the application context, so NEW_TASK must be set.
        assertTrue(qq.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        UtilCommon.contactUs(app)
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:"), mail.data)
        assertArrayEquals(arrayOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        UtilCommon.joinQQGroup(null, "k")
        UtilCommon.contactUs(null)
        // Both earlier intents were already taken, so null here shows that the two null-context
        // calls started nothing and threw nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun copiesContentToClipboard() {
        UtilCommon.copyContent2Clipboard(app, "drama", "总裁的契约新娘")
        // Read back from the clipboard service, which Robolectric backs with a shadow.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("drama", clip.description.label)
        assertEquals("总裁的契约新娘", clip.getItemAt(0).text)
    }

    @Test
    fun showsAndHidesSoftInput() {
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // The field is set as an activity's content so it sits in a started window during the
        // keyboard calls.
        val field = EditText(controller.get()).also { controller.get().setContentView(it) }
        // The shadow records visibility, so isSoftInputVisible reflects the last show or hide
        // call.
        val imm = shadowOf(app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        UtilCommon.showSoftInput(field)
        assertTrue(imm.isSoftInputVisible)
        UtilCommon.hideSoftInput(controller.get(), field)
        assertFalse(imm.isSoftInputVisible)
        controller.pause().stop().destroy()
    }
}
