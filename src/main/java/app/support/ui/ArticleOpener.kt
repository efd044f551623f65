/*
 * Opens a tapped search result by adding an ArticleHtmlFragment, with the article id in its
 * arguments, over the help container of the host activity. The back stack entry means that Back
 * returns to the search.
 */
package app.support.ui

import android.os.Bundle
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment
import com.alsabex.selfcare.v2.faq.view.ArticleHtmlFragment
import pk.com.onic.R
import search.ArticleSearchAdapter

internal class ArticleOpener(private val fragment: SupportSearchFragment) :
    ArticleSearchAdapter.OnArticleClickListener {

  override fun onArticleClick(articleId: Long) {

    when {
      // A click that arrives after the activity is gone or no longer alive is dropped, so no
      // transaction is started.
      fragment.activity == null || fragment.isActivityAlive().not() -> return
      else -> {

        val articleFragment = ArticleHtmlFragment().apply {
          arguments = Bundle().apply {
            putLong("article_id", articleId)
          }
        }

        val supportFragmentManager = fragment.activity?.supportFragmentManager

        supportFragmentManager?.beginTransaction()
            ?.also {
              it.add(R.id.help_root_container, articleFragment, "ArticleHtmlFragment")
              it.addToBackStack("ArticleHtmlFragment")
            }?.commit()
      }
    }
  }
}
