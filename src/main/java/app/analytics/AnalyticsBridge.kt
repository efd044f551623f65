/*
 * Exposes Firebase Analytics to JavaScript in a WebView. Page scripts call logEvent or
 * setUserProperty through the JavascriptInterface methods. logEvent turns a JSON object string
 * into a Bundle of event parameters before forwarding it to Firebase.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONException
import org.json.JSONObject

class AnalyticsBridge(context: Context?) {
    /**
     * The context must be non-null; a null context throws at construction.
     */
    private val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context!!)

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        // An empty parameter string logs the event with an empty Bundle and skips JSON parsing.
        firebaseAnalytics.logEvent(name, if (TextUtils.isEmpty(jsonParams)) {
            Bundle()
        } else {
            jsonParams.toBundle()
        })
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        firebaseAnalytics.setUserProperty(name, value)
    }

    /**
     * Only String, Int and Double values are copied; booleans, nested objects and arrays are
     * skipped. For example, {"a":"x","b":2,"c":true} gives a="x" and b=2.
     */
    private fun String.toBundle(): Bundle = run {
        var bundle = Bundle()
        try {
            val json = JSONObject(this)
            val keysItr = json.keys()
            while (keysItr.hasNext()) {
                val key = keysItr.next()
                when (val value: Any = json[key]) {
                    is String -> {
                        bundle.putString(key, value)
                    }
                    is Int -> {
                        bundle.putInt(key, value)
                    }
                    is Double -> {
                        bundle.putDouble(key, value)
                    }
                    else -> {
                    }
                }
            }
        } catch (ignored: JSONException) {
            // Replaces any entries already copied, so a parse failure sends no parameters at all.
            bundle = Bundle()
        }
        bundle
    }
}
