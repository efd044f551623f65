/*
 * Keeps one adapter for the object's whole life, so items set before or after createView reach the
 * same list. The caller places the returned view in its container.
 */
package searchresults

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.help.article.ArticleSearchResult
import search.ArticleSearchAdapter

/**
 * The result list of the support search screen: a vertical list of article titles that the
 * screen places in its container.
 */
class SearchResultsView(private val context: Context, listener: ArticleSearchAdapter.OnArticleClickListener) {

    private val adapter = ArticleSearchAdapter(listener)

    /**
     * Each call builds a fresh vertical RecyclerView attached to that same adapter.
     */
    fun createView(container: ViewGroup?, inflater: LayoutInflater, savedInstanceState: Bundle?): View =
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because, inside apply, adapter would name the RecyclerView's own property.
            adapter = this@SearchResultsView.adapter
        }

    fun setItems(articles: List<ArticleSearchResult>) = adapter.setItems(articles)
}
