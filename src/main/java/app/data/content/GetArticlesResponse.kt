/*
 * Gson shape of one page of articles, with paging read from page, page_count and per_page.
 */
package app.data.content

import app.help.article.ZendeskArticle
import com.google.gson.annotations.SerializedName

data class GetArticlesResponse(
    @SerializedName("articles") val ZDArticles: List<ZendeskArticle>,
    @SerializedName("page") val page: Long,
    @SerializedName("page_count") val pageCount: Long,
    @SerializedName("per_page") val perPage: Long
)
