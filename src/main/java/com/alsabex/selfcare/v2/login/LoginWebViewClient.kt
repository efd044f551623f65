/*
 * Watches the login web page's navigation and turns certain URLs into app actions: tokens in query
 * strings become the stored session key, some paths trigger a user refresh, closing or Google
 * sign-in, and non-http schemes are handed off as intents. All effects go through the WebViewHost
 * callbacks. Both URL hooks first check isAsyncAllowed and do no URL handling when it is false.
 * Page start and finish only toggle the host's loading indicator.
 */
package com.alsabex.selfcare.v2.login

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.credentials.CredentialsPreferences
import app.listeners5.LoginStateHandler
import logging.Logger
import app.prefs.PersistentPrefs
import app.ui.FileUriHolder

/**
 * Handles WebView navigation, page lifecycle, and URL-based side-effects for
 * [WebSignUpFragment].
 */
class LoginWebViewClient(
    private val host: WebViewHost,
    private val barcodeHandler: LoginStateHandler
) : WebViewClient() {

    /**
     * Everything the client needs from its owner: the session store, the login view model, and
     * ways to close the view, start Google sign-in or launch intents.
     */
    interface WebViewHost {
        fun isAsyncAllowed(): Boolean
        fun setLoading(loading: Boolean)
        fun getUserSession(): CredentialsPreferences
        fun getLoginFlowViewModel(): LoginFlowViewModel
        fun startGoogleSignIn()
        fun closeWebView()
        fun startIntent(intent: Intent, resultNeeded: Boolean)
    }

    /**
     * Runs as history entries change, so tokens and paths are picked up even for navigations that
     * never pass through shouldOverrideUrlLoading. When async is not allowed it returns before
     * calling super.
     */
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        if (!host.isAsyncAllowed()) {
            Logger.warn("JS async call! Ignoring URL override")
            return
        }
        try {
            val uri = Uri.parse(url)
            // Uri.getQueryParameter throws on opaque URIs such as "mailto:x", so every query
            // lookup is guarded by isHierarchical.
            if (uri.isHierarchical) {
                uri.getQueryParameter("auth_token")?.let {
                    host.getUserSession().sessionKey = it
                }
            }
            if (uri.isHierarchical && uri.path?.contains("dashboard") == true) {
                val userCity = uri.getQueryParameter("loc")
                if (!userCity.isNullOrEmpty()) {
                    (host as WebSignUpFragment).context?.let {
                        PersistentPrefs(it).putString("user_location_city", userCity, false)
                    }
                }
                host.getLoginFlowViewModel().execute(action = LoginFlowViewModel.Action.RefreshUser())
            }
            if (uri.isHierarchical && uri.path?.contains("multi-line-selection") == true) {
                host.getLoginFlowViewModel().execute(action = LoginFlowViewModel.Action.RefreshUser())
            }
        } catch (e: Exception) {
            Logger.error("Error in getQueryParameter: ${e.message}")
        }
        // Reached even after a logged exception, so the WebView's own history bookkeeping still
        // happens.
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageFinished(view: WebView?, url: String) {
        host.setLoading(false)
    }

    override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
        host.setLoading(true)
    }

    /**
     * Returning true tells the WebView the URL was handled and must not be loaded; false lets it
     * load. A blocked async call therefore also cancels the load.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (!host.isAsyncAllowed()) {
            Logger.warn("JS async call! Ignoring URL override")
            return true
        }

        val uri = Uri.parse(url)
        val path = uri.path ?: ""

        // Checked before the when block: the URI is published for other observers and the page
        // still loads normally.
        if (path.contains("easypaisa_binding")) {
            FileUriHolder.uriLiveData.value = uri
            return false
        }

        when {
            uri.scheme == "browser" -> {
                host.getLoginFlowViewModel().execute(
                    action = LoginFlowViewModel.Action.OpenWebPage(
                        url = uri.toString().replace("browser", "https")
                    )
                )
            }

            uri.scheme == "webfront" -> {
                uri.getQueryParameter("auth_token")?.let {
                    host.getUserSession().sessionKey = it
                }
                // Evaluated after auth_token, so when both are present the silent token is the one
                // kept, and only this one forces a user refresh.
                uri.getQueryParameter("silent_login_token")?.let {
                    host.getUserSession().sessionKey = it
                    host.getLoginFlowViewModel().execute(action = LoginFlowViewModel.Action.RefreshUser(true))
                }
            }

            path.contains("logged_out") -> {
                host.getLoginFlowViewModel().execute(action = LoginFlowViewModel.Action.Close)
            }

            path.contains("closewebview") -> {
                host.closeWebView()
            }

            uri.host == "accounts.google.com" -> {
                host.startGoogleSignIn()
            }

            // When the handler can still submit, this branch is skipped and the URL falls through
            // to the remaining checks.
            path.contains("loadBarcode") && !barcodeHandler.canSubmit() -> {
                barcodeHandler.reset()
            }

            // Any scheme other than http or https, such as "tel:" or "intent:", is parsed as an
            // intent. Clearing component and selector means it resolves only by its action, data
            // and categories.
            uri.scheme != null && uri.scheme?.startsWith("http") == false -> {
                view.stopLoading()
                val intentNew = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intentNew.addCategory(Intent.CATEGORY_BROWSABLE)
                intentNew.component = null
                intentNew.selector = null
                host.startIntent(intentNew, false)
            }

            else -> return false
        }
        return true
    }
}
