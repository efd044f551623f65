/*
 * Runs a help-center article search screen. `onViewCreated` binds the views, adds the results view
 * to its container, and wires the cancel and clear actions. It also feeds typed text through a 300
 * ms debounce into `searchArticle`. `searchArticle` refreshes the support identity and queries the
 * Zendesk help center, sending success and failure to callbacks that hold this fragment. The
 * `lateinit` views are assigned only in `onViewCreated`, so `getProgressView` and those callbacks
 * must run after it.
 */
package com.alsabex.selfcare.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.alsabex.localization.getString
import app.support3.SearchCallback as ArticleSearchCallback
import helpcenter.ZendeskSupportHolder
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.listeners3.MultiActionClickListener
import org.koin.android.ext.android.inject
import pk.com.onic.R
import searchresults.SearchResultsView
import app.support.ui.SearchEditorActionListener as ActionCallback
import app.support.ui.ArticleOpener
import app.support.ui.ClearButtonTouchListener
import app.support.ui.HideSearchProgressRunnable as SearchFailureCallback
import app.support.ui.SearchResultsConsumer as SearchSuccessCallback
import support.SearchTextOnSubscribe
import help.HelpTracker
import zendesk.support.HelpCenterSearch
import zendesk.support.Support

class SupportSearchFragment : BaseFragment() {

    lateinit var supportSearchBar : EditText
    lateinit var supportSearchCancel : TextView
    lateinit var searchAdapter : SearchResultsView
    lateinit var searchProgress : ProgressBar
    lateinit var searchListContainer: FrameLayout
    @JvmField val helpTracker : Lazy<HelpTracker> = inject()

    /**
     * This throws `UninitializedPropertyAccessException` if called before `onViewCreated` has
     * assigned `searchProgress`.
     */
    fun getProgressView(): ProgressBar = searchProgress

    override fun getLinkUrl() =  SupportSearchFragment::class.java.simpleName

    override fun getScreenName(): String {
        return SupportSearchFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_support_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        supportSearchCancel = view.findViewById(R.id.support_search_cancel)
        supportSearchBar = view.findViewById(R.id.support_search_bar)
        searchProgress = view.findViewById(R.id.search_progress)
        searchListContainer = view.findViewById(R.id.search_list_container)
        supportSearchCancel.text = getString("cancel")
        // set adapter
        searchAdapter = SearchResultsView(requireActivity(), ArticleOpener(this))
        // The results view builds its own layout, and it must be added to the container here
        // before any results can show.
        val searchResultLayout = searchAdapter.createView(null, layoutInflater, null)
        searchListContainer.addView(searchResultLayout)
        supportSearchCancel.setOnClickListener(MultiActionClickListener(this, 4))
        supportSearchBar.requestFocus()

        //observable
        Observable.create(SearchTextOnSubscribe(supportSearchBar, this))
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribe { query -> searchArticle(query) }
        supportSearchBar.setOnTouchListener(ClearButtonTouchListener)
        supportSearchBar.setOnEditorActionListener(ActionCallback(this, supportSearchBar))

        //open keyboard
        val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // `SHOW_FORCED` opens the keyboard at once, together with the focus requested on the
        // search bar above. The non-null cast needs the fragment to have an activity.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    private fun searchArticle(query: String) {
        val zendeskSupport = ZendeskSupportHolder.helpCenter
        val successCallback = SearchSuccessCallback(this)
        val failureCallback = SearchFailureCallback(this)
        // The identity is refreshed before every search, so each query runs under the current
        // user.
        zendeskSupport.updateIdentity()
        // `!!` throws if the Support SDK has no provider yet, which means it must be initialized
        // before the first query fires.
        val provider = Support.INSTANCE.provider()!!
        provider.helpCenterProvider().searchArticles(HelpCenterSearch.Builder().withQuery(query).build(), ArticleSearchCallback(successCallback, failureCallback))
    }

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
