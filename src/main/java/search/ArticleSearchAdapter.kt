/*
 * Builds each row as a plain TextView in code, with no layout file. setItems swaps the whole list
 * and redraws. Each bind sets the title and a click handler for that row's article id.
 */
package search

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.help.article.ArticleSearchResult

/**
 * The help-center search hits, one title a row; a tap hands the article id to the listener.
 */
class ArticleSearchAdapter(private val listener: OnArticleClickListener) :
    RecyclerView.Adapter<ArticleSearchAdapter.ArticleViewHolder>() {

    fun interface OnArticleClickListener {
        fun onArticleClick(articleId: Long)
    }

    /**
     * Empty until setItems is first called.
     */
    private var items: List<ArticleSearchResult> = emptyList()

    fun setItems(articles: List<ArticleSearchResult>) {
        items = articles
        // Keeps the given list itself and redraws every row, since no diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val density = parent.resources.displayMetrics.density
        val row = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 16 dp in pixels: at density 2.0 the padding is 32 px on each side.
            val padding = (16 * density).toInt()
            setPadding(padding, padding, padding, padding)
        }
        return ArticleViewHolder(row, listener)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val article = items[position]
        holder.title.text = article.title
        // Set again on every bind, so a recycled row reports its current article.
        holder.title.setOnClickListener { listener.onArticleClick(article.id) }
    }

    class ArticleViewHolder(val title: TextView, @JvmField val listener: OnArticleClickListener) : RecyclerView.ViewHolder(title)
}
