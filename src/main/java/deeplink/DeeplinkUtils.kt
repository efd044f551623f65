/*
 * Parses a link string on the device into DeeplinkData, filling only the fields a plain URI can
 * carry, and hands it to the shared DeeplinkRouter. handleDeeplinkUrl and getNotificationData are
 * entry points for URLs and notification intents; both end in the same parse.
 */
package deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.deeplink.DeeplinkRouter
import config2.DeeplinkData

/**
 * Turns a deep-link string (an app link such as `circles://help/FAQ?category=1`, or a web link
 * such as `https://host/buyplan?id=P1`) into [DeeplinkData] and opens it through [DeeplinkRouter].
 */
object DeeplinkUtils {

    /**
     * Query keys kept out of the quilt parameter map; every other key goes into it.
     */
    private val dataKeys = setOf("page_id", "url", "add_auth", "utm_source")

    @JvmStatic
    fun parse(link: String): DeeplinkData {
        val uri = Uri.parse(link.trim())
        val web = uri.scheme == "http" || uri.scheme == "https"
        val path = (if (web) uri.path.orEmpty() else uri.host.orEmpty() + uri.path.orEmpty()).trim('/')
        // A missing query key reads as an empty string.
        fun param(key: String): String = uri.getQueryParameter(key).orEmpty()
        val quiltParams = HashMap<String, String>()
        uri.queryParameterNames.filterNot { it in dataKeys }.forEach { quiltParams[it] = param(it) }
        return DeeplinkData(
            0L, "", link, false, "", "", param("category"), param("section"), param("article_id"),
            param("addon_id"), path, link, param("code"), param("promo_id"), "", "", "", false, "", param("query"),
            param("utm_source"), "", param("product_code"), param("product_id"), "", "", "", param("url"),
            param("add_auth").toBoolean(), param("show"), param("tab"), param("link_type"), "", "", "", "", "",
            param("page_id"), param("channel"), quiltParams, param("order_reference")
        )
    }

    @JvmStatic
    @JvmOverloads
    fun openDeeplink(context: Context, host: DeeplinkRouter.NavigationHost, link: String, bundle: Bundle? = null) {
        // The router is created on first use and stored on DeeplinkRouter.instance, so later calls
        // reuse it.
        val router = DeeplinkRouter.instance ?: DeeplinkRouter().also { DeeplinkRouter.instance = it }
        router.openDeeplink(parse(link), host, 0, bundle)
    }

    @JvmStatic
    fun handleDeeplinkUrl(context: Context, host: DeeplinkRouter.NavigationHost, url: String, payload: Bundle?): Boolean {
        // A blank URL is reported as not handled and opens nothing.
        if (url.isBlank()) return false
        openDeeplink(context, host, url, payload)
        return true
    }

    /** The link a tapped notification carries in its "deep_link" (or "link") extra, parsed. */
    @JvmStatic
    fun getNotificationData(intent: Intent?): DeeplinkData? {
        val link = intent?.getStringExtra("deep_link") ?: intent?.getStringExtra("link")
        return link?.takeIf { it.isNotBlank() }?.let { parse(it) }
    }
}
