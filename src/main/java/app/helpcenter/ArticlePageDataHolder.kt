package app.helpcenter

import app.help.article.ZendeskArticle

/**
 * Pairs an article with its id and name for one page.
 */
data class ArticlePageDataHolder(
    val id: Long,
    val name: String,
    val ZDArticle: ZendeskArticle
)
