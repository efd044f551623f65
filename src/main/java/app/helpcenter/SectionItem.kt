package app.helpcenter

import app.help.article.ZendeskArticle

/**
 * Tree node: articleList holds children and isExpanded is mutable state.
 */
data class SectionItem(
    @JvmField val id: Long,
    @JvmField val text: String,
    @JvmField var isExpanded: Boolean,
    @JvmField val zdArticle: ZendeskArticle?,
    @JvmField val articleList: List<SectionItem>,
    @JvmField val resId: Int
)
