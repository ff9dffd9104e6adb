/*
 * Stateless helpers that start outside screens (a group-join link, a mail composer, in-app web
 * pages), copy text to the clipboard, and show or hide the soft keyboard. Each helper that takes a
 * nullable context does nothing useful on null. Failures when launching screens or using the
 * keyboard are caught and dropped rather than reported to the caller.
 */
package com.android.white

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager

object UtilCommon {

    /**
     * The key is appended unencoded to the end of a fixed URI. The new-task flag lets a
     * non-activity context start it, and an exception from a missing handler is swallowed.
     */
    fun joinQQGroup(context: Context?, key: String) {
        if (context != null) {
            try {
                val intent = Intent()
                intent.data =
                    Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D$key")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e: Exception) {
                // 未安装手Q或安装的版本不支持
            }
        }
    }

    fun openPrivacy(context: Context?) {
        openWebUrl(context, "隐私说明", "http://cdn.example/app/privacy_policy.html")
    }

    fun openTermOfUse(context: Context?) {
        openWebUrl(context, "用户协议", "http://cdn.example/app/user_agreement.html")
    }

    /**
     * The argument order flips here: the url is passed before the title to
     * ActivityWeb.startActivity.
     */
    fun openWebUrl(context: Context?, title: String, url: String) {
        context?.apply {
            runCatching {
                ActivityWeb.startActivity(context, url, title)
            }
        }
    }

    fun contactUs(context: Context?) {
        if (context != null) {
            runCatching {
                // SENDTO with a bare mailto: limits the handlers to mail apps, and the recipient
                // goes in EXTRA_EMAIL as an array.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@example.com"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    fun copyContent2Clipboard(context: Context?, label: String, content: String) {
        // With a null context the cast yields null, so the clip below is still built but never
        // set.
        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText(label, content)
        clipboardManager?.setPrimaryClip(clip)
    }

    fun showSoftInput(v: View) {
        try {
            val inputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(v, 0)
        } catch (e: Exception) {

        }
    }

    fun hideSoftInput(context: Context, view: View) {
        runCatching {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
