/*
 * Implements HelpTracker by turning each help-centre interaction into an AnalyticsTracker event
 * and, for most of them, a matching Clevertap screen or event. Most AnalyticsTracker calls name
 * the event and its context page by string resource ids, tag the identifier type as uuid, and mark
 * the action as a view load or a click. Numeric ids become strings in the value map, and names may
 * be null there. The context is used only to resolve strings in onSearchResultsShown.
 */
package help

import app.analytics.AnalyticsTracker
import android.content.Context
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.clevertap.Item
import com.alsabex.instrumentation.clevertap.Owner
import pk.com.onic.R

class ClevertapHelpTracker(val context: Context) : HelpTracker {

    /**
     * This is the only method that reports a Clevertap screen rather than an event, and it sends
     * no value map.
     */
    override fun onHelpPageLoaded() {
        AnalyticsTracker.reportStringRes(stringRes = R.string.help_page_id, identifierType = ViewIdentifierType.uuid, actionType = UserAction.VIEW_LOADED)
        ClevertapUtils.trackScreen(item = Item.HelpTelco, owner = Owner.CX)
    }

    override fun onDynamicFaqClicked(id: Long, idType: String) {
        // idType is appended to the zendesk prefix with no separator, and an id of 42 is sent as
        // the string "42".
        AnalyticsTracker.reportStringRes(stringRes = R.string.dynamic_faq_id, identifierType = ViewIdentifierType.uuid, actionType = UserAction.CLICK, data = listOf(R.string.help_page_id),
                value = mapOf("identifier" to id.toString(), "identifierType" to "zendesk" + idType))
        ClevertapUtils.trackEvent(Item.HelpDynamicFaq, Owner.CX, null)
    }

    override fun onNeedMoreClicked(id: Long, name: String?) {
        // The context entry here is help_article_page_html, whereas onArticleClicked uses
        // help_article_page_id.
        AnalyticsTracker.reportStringRes(stringRes = R.string.help_need_more, identifierType = ViewIdentifierType.uuid, actionType = UserAction.CLICK, data = listOf(R.string.help_article_page_html),
                value = mapOf("articleId" to id.toString(), "articleName" to name))
        ClevertapUtils.trackEvent(Item.HelpNeedMore, Owner.CX, null)
    }

    override fun onCategoryClicked(id: Long, name: String?) {
        AnalyticsTracker.reportStringRes(stringRes = R.string.help_category_click, identifierType = ViewIdentifierType.uuid, actionType = UserAction.CLICK, data = listOf(R.string.help_category_id),
                value = mapOf("categoryId" to id.toString(), "categoryName" to name))
        ClevertapUtils.trackEvent(Item.HelpCategoryClick, Owner.CX, null)
    }

    override fun onSearchSubmitted(query: String) {
        // The raw query text goes in as identifierId, and identifierType is the enum constant's
        // name rather than a string resource.
        AnalyticsTracker.reportStringRes(stringRes = R.string.help_search_submit, identifierType = ViewIdentifierType.uuid, actionType = UserAction.CLICK, data = listOf(R.string.help_page_id),
                value = mapOf("identifierId" to query, "identifierType" to ViewIdentifierType.helpSearch.name))
        ClevertapUtils.trackEvent(Item.SearchSubmit, Owner.CX, null)
    }

    override fun onSectionClicked(id: Long, name: String?) {
        // The section id and name are stored under subcategory keys.
        AnalyticsTracker.reportStringRes(stringRes = R.string.help_section_click, identifierType = ViewIdentifierType.uuid, actionType = UserAction.CLICK, data = listOf(R.string.help_section_id),
                value = mapOf("subcategoryId" to id.toString(), "subcategoryName" to name))
        ClevertapUtils.trackEvent(Item.HelpSectionClick, Owner.CX, null)
    }

    override fun onArticleClicked(id: Long, name: String?) {
        AnalyticsTracker.reportStringRes(stringRes = R.string.help_article_click, identifierType = ViewIdentifierType.uuid, actionType = UserAction.CLICK, data = listOf(R.string.help_article_page_id),
                value = mapOf("articleId" to id.toString(), "articleName" to name))
        ClevertapUtils.trackEvent(Item.HelpArticleClick, Owner.CX, null)
    }

    override fun onSearchResultsShown(results: List<String>) {
        // Sends one event per result id, each with its own map. Here the message and screen are
        // resolved strings, not resource ids as in the others. An empty list sends no event, but
        // the Clevertap event still fires.
        results.forEach {
            AnalyticsTracker.reportClickStream(context.getString(R.string.help_search_results),
                    ViewIdentifierType.uuid, null, UserAction.CLICK,
                    listOf(context.getString(R.string.help_page_id)),
                    mapOf("identifierId" to it, "identifierType" to ViewIdentifierType.helpSearchResult.name))
        }
        // For example, three result ids produce three AnalyticsTracker events followed by this one
        // Clevertap event.
        ClevertapUtils.trackEvent(Item.SearchResult, Owner.CX, null)
    }

    /**
     * Reports only to AnalyticsTracker, with an empty value map and no data argument. No Clevertap
     * event is sent.
     */
    override fun onSectionLoaded() {
        AnalyticsTracker.reportStringRes(stringRes = R.string.help_section_id, identifierType = ViewIdentifierType.uuid, actionType = UserAction.VIEW_LOADED, value = mutableMapOf())
    }

    override fun onSearchClicked() {
        // Omits the value map, so only the event, identifier type, action and context page are
        // passed.
        AnalyticsTracker.reportStringRes(stringRes = R.string.help_search_click, identifierType = ViewIdentifierType.uuid, actionType = UserAction.CLICK, data = listOf(R.string.help_page_id))
        ClevertapUtils.trackEvent(Item.SearchClick, Owner.CX, null)
    }

    /**
     * Like onSectionLoaded, this sends only the AnalyticsTracker event, with an empty value map.
     */
    override fun onCategoryLoaded() {
        AnalyticsTracker.reportStringRes(stringRes = R.string.help_category_id, identifierType = ViewIdentifierType.uuid, actionType = UserAction.VIEW_LOADED, value = mutableMapOf())
    }

    override fun onContactUsClicked() {
        // Sends an empty value map, then the Clevertap contact-us event.
        AnalyticsTracker.reportStringRes(stringRes = R.string.help_contact_us, identifierType = ViewIdentifierType.uuid, actionType = UserAction.CLICK, data = listOf(R.string.help_page_id),
                value = mutableMapOf())
        ClevertapUtils.trackEvent(Item.HelpContactUs, Owner.CX, null)
    }
}
