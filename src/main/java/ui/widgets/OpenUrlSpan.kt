/*
 * A clickable text span that opens its url in WebViewActivity when tapped. It starts the activity
 * from the LinkedTextView's activity, so the result returns there. It passes the url together with
 * two boolean extras set to false.
 */
package ui.widgets

import android.content.Intent
import android.text.style.ClickableSpan
import android.view.View
import com.alsabex.selfcare.util.webview.WebViewActivity
import com.alsabex.selfcare.v2.widgets.LinkedTextView

class OpenUrlSpan(private val linkedView: LinkedTextView, private val url: String) : ClickableSpan (){
    override fun onClick(view: View) {
        val activity = linkedView.activity
        // Opens the url in the in-app web view; 1211 is the request code
        activity.startActivityForResult(
            Intent(activity, WebViewActivity::class.java)
            .putExtra("x-url", url)
            .putExtra("should_instrument_urls", false)
            .putExtra("enablePullToReferesh", false), 1211)
    }

}
