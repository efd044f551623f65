/*
 * Shows a CV page in a WebView inside a fragment, with HTML supplied by a
 * PayOutstandingBillViewModel. When the view is created, the fragment starts the fetch, configures
 * the WebView and then observes the view model's LiveData. Each emitted page is loaded as HTML.
 * The inner client keeps link navigation in the same WebView and switches the loading indicator
 * and error layout as pages load or fail. Both the client and the showError observer write to the
 * same progress view.
 */
package com.alsabex.selfcare.dashboard.telco.view.cards

import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.core.view.isVisible

import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.PayOutstandingBillViewModel
import com.alsabex.selfcare.ui.fragment.BaseFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import pk.com.onic.R

class CvsWebViewFragment : BaseFragment() {

    val viewModel: PayOutstandingBillViewModel by viewModel()

    /**
     * The lookups need the fragment's view, so reading them before onCreateView returns null,
     * and every call site has to use safe calls.
     */
    val mWebView get() = view?.findViewById<WebView>(R.id.cvs_web_view)
    val errorView get() = view?.findViewById<View>(R.id.error_layout)
    val errorTitle get() = view?.findViewById<TextView>(R.id.error_title)
    val errorMessage get() = view?.findViewById<TextView>(R.id.error_message)
    val progress get() = view?.findViewById<View>(R.id.loading_progress)

    override fun getScreenName(): String = CvsWebViewFragment::class.java.simpleName

    override fun getToolbarTitle(): String = getString("cvs_title")

    /**
     * Returns the same simple class name as getScreenName.
     */
    override fun getLinkUrl(): String = CvsWebViewFragment::class.java.simpleName

    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_cvs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts before the observers below attach. LiveData replays its latest value
        // when observed, so a page that arrives early is still shown.
        viewModel.fetchCvs()
        mWebView?.settings?.javaScriptEnabled = true
        mWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        mWebView?.settings?.builtInZoomControls = true
        mWebView?.settings?.setSupportZoom(true)
        // Starts at 50% scale, and the overview-mode and wide-viewport settings below let the page
        // fit the screen width.
        mWebView?.setInitialScale(50)
        mWebView?.settings?.loadWithOverviewMode = true
        mWebView?.settings?.useWideViewPort = true
        mWebView?.webViewClient = CvsWebViewClient()

        // The key listener below only receives events while the WebView has focus.
        mWebView?.requestFocus()

        //this will help when back button is pressed while in webview
        mWebView?.setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
            if ((event.action == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK) && mWebView?.canGoBack() == true) {
                mWebView?.goBack()
                return@OnKeyListener true
            }
            return@OnKeyListener false
        })
        // Each new page from the view model is loaded as HTML; observing viewLifecycleOwner
        // stops the updates once the view is destroyed.
        viewModel.cvs.observe(viewLifecycleOwner) {
            // The base URL is null, so relative links in the HTML have no page address to resolve
            // against.
            mWebView?.loadDataWithBaseURL(null, it.html, "text/html", "UTF-8", null)
        }
        viewModel.showError.observe(viewLifecycleOwner) {
            // This flag drives the loading indicator, not the error layout: true shows it.
            progress?.isVisible = it
        }
        viewModel.error.observe(viewLifecycleOwner) {
            it.message?.let {
            }
        }
    }

    inner class CvsWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Links that URLUtil accepts load in this same WebView and are reported as handled.
            // Anything else returns false, so WebView's default handling applies.
            return if (URLUtil.isValidUrl(url)) {
                mWebView?.loadUrl(url)
                true
            } else {
                false
            }
        }

        /**
         * On a load error, the page is swapped for the error layout, which fades to full opacity
         * over 400 ms after a 100 ms delay, and the spinner is hidden.
         */
        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            mWebView?.isVisible = false
            errorView?.isVisible = true
            errorView?.animate()?.setStartDelay(100)?.setDuration(400)?.alpha(1f)
            progress?.isVisible = false
            super.onReceivedError(view, errorCode, description, failingUrl)
        }

        /**
         * The spinner shows for each page load and is hidden again in onPageFinished.
         */
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            favicon: Bitmap?
        ) {
            super.onPageStarted(view, url, favicon)
            progress?.isVisible = true
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            progress?.isVisible = false
        }
    }
}
