/*
 * Turns a Zendesk article search response into a list of id and title pairs and passes it to the
 * consumer. On error only the optional callback runs.
 */
package app.support3

import app.help.article.ArticleSearchResult
import java.util.function.Consumer
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.SearchArticle

class SearchCallback(val resultConsumer: Consumer<List<ArticleSearchResult>>, val errorCallback: Runnable?) : ZendeskCallback<List<SearchArticle>>() {

    override fun onSuccess(result: List<SearchArticle>?) {
        val articles = result as List<SearchArticle>

        val searchResult = articles.map { item ->
            val article = item.article
            // A missing title becomes an empty string, so every result carries a non-null title.
            ArticleSearchResult(article.id, article.title ?: "")
        }
        resultConsumer.accept(searchResult)
    }

    override fun onError(err: ErrorResponse) {
        errorCallback?.run()
    }
}
