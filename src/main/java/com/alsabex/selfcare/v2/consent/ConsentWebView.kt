/*
 * Reports, through onScrolledToEnd, every scroll that leaves the view's bottom edge within a pixel
 * of the page's end.
 */
package com.alsabex.selfcare.v2.consent

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Web view of the consent screen that tells when its page has been scrolled to the end.
 */
class ConsentWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    var onScrolledToEnd: (() -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // contentHeight is in CSS pixels, so it is scaled by density. With 1000 at density 2 and a
        // height of 800, the callback fires from t = 1199 on, once for every scroll there.
        if (t + height >= (contentHeight * resources.displayMetrics.density).toInt() - 1) {
            onScrolledToEnd?.invoke()
        }
    }
}
