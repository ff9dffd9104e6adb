/*
 * Shows one web page under a title bar whose back icon closes the screen. Callers start it through
 * the companion's startActivity, which passes the URL and title as extras that onCreate reads
 * back. With no URL extra the page stays blank.
 */
package com.android.white

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dorvaria.quan.videowzproject.R

class ActivityWeb : AppCompatActivity() {

    companion object {
        fun startActivity(context: Context, url: String, title: String) {
            val intent = Intent(context, ActivityWeb::class.java)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            // A context that is not an Activity, such as the application, has no task to start
            // into, so the new-task flag is needed there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        val webView = findViewById<WebView>(R.id.web_view)
        // Links open inside this page instead of an outside browser.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
