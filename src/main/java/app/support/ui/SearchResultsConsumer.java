/*
 * Receives article search results for the support search fragment. It hides the progress view,
 * gives the list to the results adapter when one exists, and, only for a non-empty list, reports
 * the article ids to HelpTracker as strings.
 */
package app.support.ui;

import android.view.View;
import com.alsabex.selfcare.ui.fragment.SupportSearchFragment;

import app.help.article.ArticleSearchResult;
import searchresults.SearchResultsView;

import help.HelpTracker;

import java.util.function.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchResultsConsumer implements Consumer<List<ArticleSearchResult>> {

    public final SupportSearchFragment fragment;

    public SearchResultsConsumer(SupportSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(List<ArticleSearchResult> searchArticles) {
        fragment.getProgressView().setVisibility(View.GONE);
        SearchResultsView adapter = fragment.searchAdapter;
        // The adapter may be null. In that case the results are not shown, but they are still
        // tracked.
        if (adapter != null) {
            adapter.setItems(searchArticles);
        }
        // An empty result reports nothing to the tracker.
        if (!searchArticles.isEmpty()) {
            ArrayList<String> articleIds = new ArrayList<>(searchArticles.size());
            Iterator<ArticleSearchResult> iterator = searchArticles.iterator();
            while (iterator.hasNext()) {
                // Ids are turned into strings in order with String.valueOf; for example, an id of
                // 42 is reported as "42".
                articleIds.add(String.valueOf(iterator.next().getId()));
            }
            List idList = articleIds;
            ((HelpTracker) fragment.helpTracker.getValue()).onSearchResultsShown(idList);
        }
    }
}
