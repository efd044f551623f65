package app.helpcenter

import app.help.article.ZendeskArticle

/**
 * Tree node: articleList holds children and expanded is mutable state.
 */
data class SectionsListDataHolder(
    val id: Long,
    val text: String,
    var expanded: Boolean,
    val ZDArticle: ZendeskArticle?,
    val articleList: List<SectionsListDataHolder>,
    val resId: Int
)
