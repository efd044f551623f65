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
        if (!params.optBoolean("+clicked_branch_link")) return null
        fun s(key: String): String = params.optString(key)
        val quiltParams = HashMap<String, String>()
        params.optJSONObject("quilt_params")?.let { map -> map.keys().forEach { quiltParams[it] = map.optString(it) } }
        return DeeplinkData(
            params.optLong("id"), s("generic_id"), s("~referring_link"), params.optBoolean("marketing"),
            s("\$marketing_title"), s("~feature"), s("category"), s("section"), s("article_id"),
            s("addon_id"), s("path"), s("full_path"), s("code"), s("promo_id"), s("feed_article_id"),
            s("feed_filter_category"), s("feed_filter_id"), true, s("movie_id"), s("query"),
            s("utm_source"), s("~campaign"), s("product_code"), s("product_id"), s("source"),
            s("combo_id"), s("premium_product_id"), s("url"), params.optBoolean("add_auth"), s("show"),
            s("tab"), s("link_type"), s("tags_filter"), s("member_sin"), s("sku"), s("parent_sin"),
            s("child_sin"), s("page_id"), s("~channel"), quiltParams, s("order_reference")
        )
    }
}
