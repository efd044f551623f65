package help

import analytics.AnalyticsTracker
import android.content.Context
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import pk.com.onic.R

/**
 * Sends every help event to AnalyticsTracker. Most also go to Clevertap, but section and category
 * loads go only to AnalyticsTracker.
 */
class ClevertapHelpTracker(val context: Context) : HelpTracker {

    override fun onHelpPageLoaded() {
        AnalyticsTracker.track(viewIdentifier = R.string.help_page_id, viewIdentifierType = ViewIdentifierType.uuid, action = UserAction.VIEW_LOADED)
        ClevertapUtils.trackScreen(item = Item.HelpTelco, owner = Owner.CX)
    }

    override fun onDynamicFaqClicked(id: Long, idType: String) {
        // The identifier type is sent as "zendesk" followed by idType, so "article" becomes
        // "zendeskarticle".
        AnalyticsTracker.track(viewIdentifier = R.string.dynamic_faq_id, viewIdentifierType = ViewIdentifierType.uuid, action = UserAction.CLICK, screens = listOf(R.string.help_page_id),
                customData = mapOf("identifier" to id.toString(), "identifierType" to "zendesk" + idType))
        ClevertapUtils.trackEvent(Item.HelpDynamicFaq, Owner.CX, null)
    }

    override fun onNeedMoreClicked(id: Long, name: String?) {
        // A null name is passed through in the map as is; it is not replaced with an empty string.
        AnalyticsTracker.track(viewIdentifier = R.string.help_need_more, viewIdentifierType = ViewIdentifierType.uuid, action = UserAction.CLICK, screens = listOf(R.string.help_article_page_html),
                customData = mapOf("articleId" to id.toString(), "articleName" to name))
        ClevertapUtils.trackEvent(Item.HelpNeedMore, Owner.CX, null)
    }

    override fun onCategoryClicked(id: Long, name: String?) {
        AnalyticsTracker.track(viewIdentifier = R.string.help_category_click, viewIdentifierType = ViewIdentifierType.uuid, action = UserAction.CLICK, screens = listOf(R.string.help_category_id),
                customData = mapOf("categoryId" to id.toString(), "categoryName" to name))
        ClevertapUtils.trackEvent(Item.HelpCategoryClick, Owner.CX, null)
    }

    override fun onSearchSubmitted(query: String) {
        // The raw query text is sent as the identifier, with the helpSearch type name.
        AnalyticsTracker.track(viewIdentifier = R.string.help_search_submit, viewIdentifierType = ViewIdentifierType.uuid, action = UserAction.CLICK, screens = listOf(R.string.help_page_id),
                customData = mapOf("identifierId" to query, "identifierType" to ViewIdentifierType.helpSearch.name))
        ClevertapUtils.trackEvent(Item.SearchSubmit, Owner.CX, null)
    }

    override fun onSectionClicked(id: Long, name: String?) {
        AnalyticsTracker.track(viewIdentifier = R.string.help_section_click, viewIdentifierType = ViewIdentifierType.uuid, action = UserAction.CLICK, screens = listOf(R.string.help_section_id),
                customData = mapOf("subcategoryId" to id.toString(), "subcategoryName" to name))
        ClevertapUtils.trackEvent(Item.HelpSectionClick, Owner.CX, null)
    }

    override fun onArticleClicked(id: Long, name: String?) {
        AnalyticsTracker.track(viewIdentifier = R.string.help_article_click, viewIdentifierType = ViewIdentifierType.uuid, action = UserAction.CLICK, screens = listOf(R.string.help_article_page_id),
                customData = mapOf("articleId" to id.toString(), "articleName" to name))
        ClevertapUtils.trackEvent(Item.HelpArticleClick, Owner.CX, null)
    }

    override fun onSearchResultsShown(results: List<String>) {
        // Sends one batch with one map per result id. Here the message and screen are resolved
        // strings, not resource ids as in track. An empty list gives an empty batch, but the
        // Clevertap event still fires.
        AnalyticsTracker.trackBatch(message = context.getString(R.string.help_search_results),
                viewIdentifierType = ViewIdentifierType.uuid, null, action = UserAction.CLICK,
                screens = listOf(context.getString(R.string.help_page_id)),
                customData = results.map { mapOf("identifierId" to it, "identifierType" to ViewIdentifierType.helpSearchResult.name) }.toTypedArray())
        ClevertapUtils.trackEvent(Item.SearchResult, Owner.CX, null)
    }

    override fun onSectionLoaded() {
        // Page load with empty custom data and no screens list; nothing goes to Clevertap.
        AnalyticsTracker.track(viewIdentifier = R.string.help_section_id, viewIdentifierType = ViewIdentifierType.uuid, action = UserAction.VIEW_LOADED, customData = mutableMapOf())
    }

    override fun onSearchClicked() {
        AnalyticsTracker.track(viewIdentifier = R.string.help_search_click, viewIdentifierType = ViewIdentifierType.uuid, action = UserAction.CLICK, screens = listOf(R.string.help_page_id))
        ClevertapUtils.trackEvent(Item.SearchClick, Owner.CX, null)
    }

    override fun onCategoryLoaded() {
        // Page load with empty custom data and no screens list; nothing goes to Clevertap.
        AnalyticsTracker.track(viewIdentifier = R.string.help_category_id, viewIdentifierType = ViewIdentifierType.uuid, action = UserAction.VIEW_LOADED, customData = mutableMapOf())
    }

    override fun onContactUsClicked() {
        AnalyticsTracker.track(viewIdentifier = R.string.help_contact_us, viewIdentifierType = ViewIdentifierType.uuid, action = UserAction.CLICK, screens = listOf(R.string.help_page_id),
                customData = mutableMapOf())
        ClevertapUtils.trackEvent(Item.HelpContactUs, Owner.CX, null)
    }
}
