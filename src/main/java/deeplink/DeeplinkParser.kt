/*
 * Builds DeeplinkData from the JSON parameters of a Branch session. Every field is read by key,
 * and missing keys give empty strings, zero or false. The nested "quilt_params" object is copied
 * into a string map.
 */
package deeplink

import config2.DeeplinkData
import org.json.JSONObject

/**
 * Reads the link data a deep-link session opened with. Without a clicked link there is nothing
 * to route to, and parse gives null.
 */
object DeeplinkParser {

    @JvmStatic
    fun parse(params: JSONObject): DeeplinkData? {
        // optBoolean gives false when the flag is missing or not true, so such sessions also give
        // null.
        if (!params.optBoolean("+clicked_branch_link")) return null
        // optString gives an empty string for a missing key, so every text field is non-null.
        fun param(key: String): String = params.optString(key)
        val quiltParams = HashMap<String, String>()
        // Each value of the nested object is stored as its string form; without that object the
        // map stays empty.
        params.optJSONObject("quilt_params")?.let { map -> map.keys().forEach { quiltParams[it] = map.optString(it) } }
        return DeeplinkData(
            params.optLong("id"), param("generic_id"), param("~referring_link"), params.optBoolean("marketing"),
            param("\$marketing_title"), param("~feature"), param("category"), param("section"), param("article_id"),
            param("addon_id"), param("path"), param("full_path"), param("code"), param("promo_id"), param("feed_article_id"),
            param("feed_filter_category"), param("feed_filter_id"), true, param("movie_id"), param("query"),
            param("utm_source"), param("~campaign"), param("product_code"), param("product_id"), param("source"),
            param("combo_id"), param("premium_product_id"), param("url"), params.optBoolean("add_auth"), param("show"),
            param("tab"), param("link_type"), param("tags_filter"), param("member_sin"), param("sku"), param("parent_sin"),
            param("child_sin"), param("page_id"), param("~channel"), quiltParams, param("order_reference")
        )
    }
}
