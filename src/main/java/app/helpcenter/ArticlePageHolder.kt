package app.helpcenter

import app.help.article.ZendeskArticle

/**
 * Pairs an article with its id and name for one page.
 */
data class ArticlePageHolder(
    val articleId: Long,
    val name: String,
    val zdArticle: ZendeskArticle
)
