/*
 * Shows one help-center article in a WebView, using an article passed in the arguments or else
 * asking the activity-shared FaqViewModel to load it by id. The view model's progress LiveData and
 * its Rx streams for the article, errors and contact-us requests drive the screen. Those
 * subscriptions live in a CompositeDisposable that is cleared when the view is destroyed. The
 * WebViewClient follows page loading to manage the progress bar and contact button, and hands
 * matching web links to an outside app. finishLoading is the common end point for rendered pages,
 * page errors and view-model errors.
 */
package com.alsabex.selfcare.v2.faq.view

import x5.AnalyticsManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.faq.viewmodel.FaqViewModel
import config.AppConfig
import extensions.showToast
import app.help.article.ZendeskArticle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import app.listeners3.ActionClickListener
import app.listeners3.DeferredRunnable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.java.KoinJavaComponent
import pk.com.onic.R
import views2.ViewAnimations

class ArticleHtmlFragment : BaseFragment() {
    override fun getScreenName() = "ArticleHtmlFragment"

    override fun getLinkUrl() = "ArticleHtmlFragment"

    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so other fragments of that
     * activity share its loading and error state.
     */
    val viewModel: FaqViewModel by sharedViewModel()

    companion object {
        const val initMarker = 0
    }

    /**
     * clear() disposes the current subscriptions but keeps the container usable, so a recreated
     * view can subscribe again in onViewCreated.
     */
    private val disposables = CompositeDisposable()
    /**
     * Posted on the handler 7000 ms after finishLoading, and removed again when a new page starts
     * or the view is destroyed.
     */
    private val hideProgressTask = DeferredRunnable(this, 1)

    var articleId: Long? = null
    var articleDetail: ZendeskArticle? = null

    private lateinit var progressBar: ProgressBar
    lateinit var contactButton: TextView
    lateinit var toolbarTitle: TextView
    private lateinit var bodyWebView: WebView

    private lateinit var localErrorDesc: String
    private lateinit var localErrorTitle: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_article, container, false)
    }

    override fun onDestroyView() {
        disposables.clear()
        // Drops any pending delayed task so it cannot run after the views are gone.
        handler.removeCallbacks(hideProgressTask)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bodyWebView = view.findViewById(R.id.article_body_webview)
        progressBar = view.findViewById(R.id.progress_bar)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        contactButton = view.findViewById(R.id.contact_us_button)

        localErrorDesc = getString("dialog_error_message_unknown")
        localErrorTitle = getString("error")

        with(viewModel) {
            // A null value is ignored through return@Observer, so the bar keeps its last
            // visibility.
            progressBarVisibility.observe(viewLifecycleOwner, Observer { progressBar.visibility = it ?: return@Observer })
            // Inside with(viewModel) this is the view model's articleDetail stream, not the
            // fragment's field of the same name.
            disposables += articleDetail.subscribe { article -> article?.let { showArticle(it) } }
            // A null emission does nothing. True shows the error dialog, if a fragment manager is
            // attached, and then ends loading. False only ends loading.
            disposables += error.subscribe { show ->
                if (show != null) {
                    if (show) {
                        fragmentManager?.let {
                            CommonDialog.make {
                                title = localErrorTitle
                                body = localErrorDesc
                                action2 = getString("close")
                            }.show(it, CommonDialog.TAG)
                        }
                    }
                    finishLoading()
                }
            }
            // Any non-null value opens the page, even false. The fragment is added over
            // help_root_container on the back stack, so Back returns here.
            disposables += openContactUsPage.subscribe { show ->
                if (show != null) {
                    val contactUsFragment = ContactUsFragment.newInstance()
                    activity?.supportFragmentManager?.let {
                        it.beginTransaction()
                                .add(R.id.help_root_container, contactUsFragment, "ContactUsFragment")
                                .addToBackStack("ContactUsFragment")
                                .commit()
                    }
                }
            }
        }

        // Bundle.getLong gives 0 for a missing key. So articleId is null only when there are no
        // arguments at all.
        articleId = arguments?.getLong("article_id")
        articleDetail = arguments?.getParcelable("article_detail_key")
        // A passed-in article takes priority over the id and is rendered without a load call. The
        // progress value is posted first because no view-model load will post it.
        if (articleDetail != null) {
            viewModel.progressBarVisibility.postValue(View.VISIBLE)
            showArticle(articleDetail!!)
        } else if (articleId != null) {
            viewModel.loadArticle(articleId!!)
        }

        contactButton.setOnClickListener(ActionClickListener(this, 5))

        bodyWebView.webChromeClient = WebChromeClient()
        bodyWebView.settings.javaScriptEnabled = true
        bodyWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        bodyWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE

                handler.removeCallbacks(hideProgressTask)

                ViewAnimations.setVisibilityAnimated(contactButton, false)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished can fire more than once for one load, so loading only ends once
                // the WebView reports 100 percent.
                if (bodyWebView.progress == 100) {
                    finishLoading()
                }
            }

            // This also fires for failing subresources, so any failed resource ends loading.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                finishLoading()
            }

            // Web links to the carrier site are opened in the external browser
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return try {
                    val uri = request?.url
                    when {
                        uri != null && uri.scheme?.startsWith("http") == true &&
                                uri.host?.startsWith("carrier.example") == true -> {
                            startActivity(Intent(Intent.ACTION_VIEW).setData(uri))
                            true
                        }
                        else -> false
                    }
                } catch (e: ActivityNotFoundException) {
                    requireContext().showToast(getString("circles_webpage_no_browser_installed"))
                    false
                }
            }
        }
    }

    private fun showArticle(article: ZendeskArticle) {
        AnalyticsManager.instance.trackFAQArticleClicked(article.name)

        // The three %s slots are filled in order with the article name, its body HTML and an empty
        // footer.
        val htmlFormat = "<HTML>" +
                "<HEAD>" +
                "<LINK href='file:///android_asset/help_center_article_style.css' type='text/css' rel='stylesheet'/>" +
                "</HEAD>" +
                "<body><h1>%s</h1>%s<footer><p>%s</p></footer></body>" +
                "</HTML>"
        val htmlOutput = htmlFormat.format(article.name, article.body, "")
        // The base URL comes from AppConfig, so relative links and images in the body resolve
        // against it.
        bodyWebView.loadDataWithBaseURL(KoinJavaComponent.get<AppConfig>(AppConfig::class.java).zenAcctUri, htmlOutput, "text/html", "UTF-8", null)

        val title: CharSequence = article.name
        // A blank name leaves the current toolbar title in place.
        if (!title.isBlank()) {
            toolbarTitle.text = title
        }
    }

    private fun finishLoading() {
        // postValue updates the LiveData asynchronously. The direct visibility change hides the
        // bar at once.
        viewModel.progressBarVisibility.postValue(View.GONE)
        progressBar.visibility = View.GONE

        // Removing first ensures only one copy of the task is pending. For example, two calls 3 s
        // apart leave a single run 7000 ms after the second call.
        handler.removeCallbacks(hideProgressTask)
        handler.postDelayed(hideProgressTask, 7000)
    }
}
