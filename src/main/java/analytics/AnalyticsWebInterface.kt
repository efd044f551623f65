/*
 * Exposes two methods to page script, and each passes its arguments to one FirebaseAnalytics
 * instance. Before logging, logEvent turns its optional JSON text into a Bundle.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject

/**
 * The bridge a web page in the app's web views calls (as `AnalyticsWebInterface`) to log its
 * events and user properties through the app's Firebase Analytics.
 */
class AnalyticsWebInterface(context: Context) {

    private val analytics = FirebaseAnalytics.getInstance(context)

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String?) {
        analytics.logEvent(name, bundleFromJson(jsonParams))
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String?) {
        analytics.setUserProperty(name, value)
    }

    private fun bundleFromJson(json: String?): Bundle {
        val bundle = Bundle()
        // A null or empty string gives an empty Bundle, so the event is logged with no parameters.
        if (json.isNullOrEmpty()) return bundle
        val obj = JSONObject(json)
        for (key in obj.keys()) {
            // org.json keeps whole numbers as Integer or Long and fractions as Double. So {"n": 3,
            // "p": 1.5, "ok": true} puts int n=3, double p=1.5 and string ok="true", and nested
            // objects or arrays become their JSON text.
            when (val value = obj.get(key)) {
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
