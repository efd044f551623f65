package app.data.content

import app.help.article.ZendeskArticle
import com.google.gson.annotations.SerializedName

/**
 * Wrapper matching the JSON root object that holds one "article".
 */
data class GetArticleResponse(@SerializedName("article") val article: ZendeskArticle)
