/*
 * Forwards the web view's page events to WebViewFragment: every started URL is posted to the main
 * thread as a BackgroundTask, and every finished page stops the fragment's pull-to-refresh
 * spinner.
 */
package com.alsabex.selfcare.util.webview

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.webkit.WebViewClient
import app.webview.BackgroundTask

/**
 * Hands every page the web view starts to BackgroundTask, which routes the paths the app knows
 * (multi-line selection, payment callback, loyalty intro, rewards, close, booster campaign).
 */
class CirclesWebViewClient(@JvmField val listener: WebViewFragment) : WebViewClient() {

    private val handler = Handler(Looper.getMainLooper())

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Posted to the main looper rather than run inline, so the routing runs after this
        // callback has returned.
        handler.post(BackgroundTask(url, this, 0))
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener.onPageFinished()
    }
}
