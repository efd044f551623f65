/*
 * Top-level helpers that compile into a Java class named FragmentUtils. They check permissions,
 * show a short toast, parse a remote-config defaults XML and convert dp to pixels.
 */
@file:JvmName("FragmentUtils")

package utils

import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import org.xmlpull.v1.XmlPullParser

/**
 * True when every one of the permissions is granted.
 */
fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

fun showToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * Reads a remote config defaults XML (entry elements holding a key and a value) into a map.
 */
fun readRemoteConfigDefaults(context: Context?, resId: Int): Map<String, String> {
    val defaults = HashMap<String, String>()
    // No context means an empty map, not an error.
    val parser = context?.resources?.getXml(resId) ?: return defaults
    var tag: String? = null
    var key: String? = null
    var value: String? = null
    // The current tag decides whether a text event is stored as the key or as the value.
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        when (parser.eventType) {
            XmlPullParser.START_TAG -> tag = parser.name
            XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
            XmlPullParser.END_TAG -> {
                // An entry missing its key or its value is skipped.
                if (parser.name == "entry" && key != null && value != null) defaults[key!!] = value!!
                // Cleared after every entry, so values never carry over into the next one.
                if (parser.name == "entry") { key = null; value = null }
                tag = null
            }
        }
    }
    return defaults
}

/**
 * Truncates: 1.5 dp at density 2.75 is 4.125, which gives 4 px.
 */
fun dpToPx(context: Context, dp: Float): Int =
    (dp * context.resources.displayMetrics.density).toInt()

fun dpToPx(context: Context, dp: Int): Int = dpToPx(context, dp.toFloat())
