/*
 * A feedback screen: the back icon finishes it, and submit reads the typed text. Blank text only
 * raises a toast and leaves the screen open. Otherwise the text becomes the body of a mail intent
 * and the screen finishes. The companion's startActivity is how other code opens it.
 */
package com.android.white.yxs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dorvaria.quan.videowzproject.R

class ActivityFeedBack : AppCompatActivity() {

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, ActivityFeedBack::class.java)
            // A non-Activity context, such as the application, has no task to join, so the
            // platform requires FLAG_ACTIVITY_NEW_TASK there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_back)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        val etContent = findViewById<EditText>(R.id.et_content)
        findViewById<Button>(R.id.btn_submit).setOnClickListener {
            val content = etContent.text.toString()
            // isBlank also catches whitespace-only input, for example three spaces.
            if (content.isBlank()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Hands the text to a mail app, addressed to the same support address as UtilCommon.contactUs.
            runCatching {
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@example.com"))
                intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈")
                intent.putExtra(Intent.EXTRA_TEXT, content)
                startActivity(intent)
            }
            // Reached whether the mail app opened or runCatching swallowed a failed start, so
            // submit always closes the screen once text is present.
            finish()
        }
    }
}
