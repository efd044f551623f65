/*
 * Hosts a web-based sign-up and plan-selection page in a WebView and connects it to native
 * features. On view creation, the guest plan URL is chosen from remote config using the saved
 * server setting. loadPage then adds locale, channel and device query parameters, loads the page,
 * and records the page's scheme and authority in baseUrl. That origin limits which URLs from the
 * shared file-URI LiveData may be loaded, and it prefixes the URL built from a scanned barcode.
 * Activity and permission results are routed by request code to Google sign-in, the barcode
 * scanner or the chrome client.
 */
package com.alsabex.selfcare.v2.login

import analytics.AnalyticsWebInterface
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.activity.BarCodeCaptureActivity
import com.alsabex.selfcare.ui.fragment.BaseFragment
import com.alsabex.selfcare.ui.widget.ServerOption
import com.alsabex.selfcare.util.webview.CirclesChromeClient as CirclesWebChromeClient
import com.google.gson.Gson
import config.AppConfig
import app.credentials.CredentialsPreferences
import app.core.DeviceIdProvider
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.ui.FileUriHolder
import app.listeners5.DialogClickListener
import app.listeners5.LoginStateHandler
import app.localization.LocalizationPrefs
import logging.Logger2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pk.com.onic.R
import remoteconfig.WebPlanSelect
import app.remoteconfig.LoginConfig
import app.remoteconfig.RemoteConfigProxy
import org.koin.core.parameter.parametersOf
import signin.SignInProvider
import utils.hasPermissions
import utils.readRemoteConfigDefaults
import utils.showToast

/**
 * Acts as both the LoginWebViewClient host and the LoginStateHandler, so the web client drives
 * loading state, intents, Google sign-in, barcode scanning and closing through the overrides
 * below.
 */
class WebSignUpFragment : BaseFragment(), LoginStateHandler, LoginWebViewClient.WebViewHost {

    override fun getScreenName(): String = "WebViewFragment"

    override fun getLinkUrl(): String = "WebViewFragment"

    companion object {
        const val placeholderRequestCode = 0
    }

    /**
     * Resolved lazily on first access; getWebPlanSelect falls back to bundled defaults when
     * reading from it throws.
     */
    private val remoteConfigProvider by lazy { RemoteConfigProxy.create(LoginConfig::class.java) }
    fun getRemoteConfig(): LoginConfig = remoteConfigProvider
    private val loginFlowVm: LoginFlowViewModel by sharedViewModel()
    override fun getLoginFlowViewModel(): LoginFlowViewModel = loginFlowVm
    private val credentialPrefs: CredentialsPreferences by inject()
    private val localePrefs: LocalizationPrefs by inject()

    private val snsGoogleSignIn: SignInProvider by inject(parameters = {
        parametersOf(WebSignUpGoogleListener(this))
    })

    /**
     * These lateinit fields are assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException, which is why onResume checks isInitialized.
     */
    private lateinit var webviewClient: LoginWebViewClient
    private lateinit var circlesChromeClient: CirclesWebChromeClient
    lateinit var wvContent: WebView
    private lateinit var srlRefresh: SwipeRefreshLayout
    private var baseUrl = ""
    /**
     * Set when the scanner is launched and cleared when its result arrives; canSubmit reports it.
     */
    private var isBarCodeScreenOpen = false
    /**
     * Parks a file-chooser intent while storage permissions are requested, so it can be started
     * once they are granted.
     */
    private var pendingFileIntent: Intent? = null

    // Reloads the page when an easypaisa binding link is delivered
    private val fileUriObserver = Observer<Uri?> { uri: Uri? ->
        if (uri != null) {
            try {
                if (uri.toString().contains("easypaisa_binding")) {
                    Logger2.logger.debug("WebSignUpFragment $uri")
                    uri.getQueryParameter("url")?.let {
                        val url = it.replace("card&", "card?") + "&show_processing=true"
                        // A URL is followed only if its origin matches the currently loaded page;
                        // anything else is logged and dropped.
                        if (isSameOrigin(url)) {
                            loadPage(url)
                        } else {
                            Logger2.logger.warn("WebSignUpFragment ignoring url outside %s", baseUrl)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception while handling the URI is caught and printed, so a malformed link
                // cannot crash the observer.
                e.printStackTrace()
            }
        }
    }

    /**
     * Prefers the remote value. If it is null, the !! throws and the JSON stored under
     * web_plan_select in the bundled remote config defaults is parsed instead.
     */
    private fun getWebPlanSelect(): WebPlanSelect =
        try {
            getRemoteConfig().webPlanSelect!!
        } catch (exception: Exception) {
            Gson().fromJson(
                (readRemoteConfigDefaults(context, R.xml.remote_config_defaults)["web_plan_select"]) as String, WebPlanSelect::class.java
            )
        }

    private fun getLocaleLanguageCode(): String = localePrefs.getLanguageCode()

    private fun isSameOrigin(url: String): Boolean {
        if (baseUrl.isEmpty()) return false
        val target = Uri.parse(url)
        if (target.scheme.isNullOrEmpty() || target.authority.isNullOrEmpty()) return false
        return (target.scheme + "://" + target.authority).equals(baseUrl, ignoreCase = true)
    }

    /**
     * Builds the final page URL from one of three starting points. By default the given URL is
     * used. A non-empty session key replaces it with the logged-in plan URL carrying auth_token,
     * and the auid_login argument replaces that again with the auid URL. Because the builder is
     * replaced in those cases, the langCode added to the given URL is not carried over.
     */
    private fun loadPage(bubblePageUrl: String) {

        val languageCode = getLocaleLanguageCode()

        var uri = Uri.parse(bubblePageUrl).buildUpon()

        // Add language code only for non-empty strings
        if (languageCode.isNotEmpty())
            uri.appendQueryParameter("langCode", languageCode)

        // Check if logged in
        if (getUserSession().sessionKey.isNotEmpty()) {

            // Reads the server index from "system" preferences, defaulting to 0; any index other
            // than production or pre-production falls back to production.
            val selectedServer = requireActivity().applicationContext.applicationContext.getSharedPreferences("system", Context.MODE_PRIVATE).getInt("selected_server", 0)

            val url = when (selectedServer) {
                ServerOption.ServerType.PRODUCTION.ordinal -> getWebPlanSelect().planSelectLoggedUrl.production
                ServerOption.ServerType.PREPROD.ordinal -> getWebPlanSelect().planSelectLoggedUrl.preProd
                else -> getWebPlanSelect().planSelectLoggedUrl.production
            }

            uri = Uri.parse(url).buildUpon().apply {
                // Authenticate user
                appendQueryParameter("auth_token", getUserSession().sessionKey)
            }
        }
        // Checked after the session branch, so the auid URL takes precedence when both apply.
        if (arguments?.getBoolean("auid_login", false) == true) {
            val selectedServer = requireActivity().applicationContext.applicationContext.getSharedPreferences("system", Context.MODE_PRIVATE).getInt("selected_server", 0)
            val url = when (selectedServer) {
                ServerOption.ServerType.PRODUCTION.ordinal -> getRemoteConfig().snsLogin!!.auidUrl!!.production
                ServerOption.ServerType.PREPROD.ordinal -> getRemoteConfig().snsLogin!!.auidUrl!!.preProd
                else -> getRemoteConfig().snsLogin!!.auidUrl!!.production
            }

            uri = Uri.parse(url).buildUpon()
        }

        val pageUri = uri.apply {
            // Adds the channel argument when one is present, and "app" otherwise.
            if (arguments?.getString("channel") == null || appendQueryParameter("channel", arguments?.getString("channel")) == null) {
                appendQueryParameter("channel", "app")
            }
        }.apply {
            // Attach device app details
            appendQueryParameter("device_id", DeviceIdProvider.getDeviceUuid(context, "pk.com.onic"))
            appendQueryParameter("app_version_code", "52")
            appendQueryParameter("webview", "1")
        }.build()

        wvContent.loadUrl(pageUri.toString())
        // Recorded after loading, so later origin checks and barcode URLs refer to the page just
        // requested.
        baseUrl = pageUri.scheme + "://" + pageUri.authority
    }

    /**
     * Async callbacks are accepted only while the fragment is attached.
     */
    override fun isAsyncAllowed(): Boolean = isAdded

    override fun setLoading(loading: Boolean) {
        srlRefresh.isRefreshing = loading
    }

    override fun getUserSession(): CredentialsPreferences = credentialPrefs

    /**
     * Starts the intent only while attached, and with closeAfter closes the web view after a
     * successful start. If starting fails, for example because no app handles the intent, a toast
     * is shown instead.
     */
    override fun startIntent(intent: Intent, closeAfter: Boolean) {
        if (!isAdded) return
        try {
            startActivity(intent)
            if (closeAfter && isAdded) {
                closeWebView()
            }
        } catch (e: Exception) {
            showToast(
                requireContext(),
                getString("referal_code_platform_not_installed")
            )
        }
    }

    /**
     * True only between launching the scanner in reset and receiving its result.
     */
    override fun canSubmit(): Boolean = isBarCodeScreenOpen

    /**
     * Marks the scanner as open before launching it, so canSubmit reflects the pending scan.
     */
    override fun reset() {
        isBarCodeScreenOpen = true
        startActivityForResult(
            Intent(
                context,
                BarCodeCaptureActivity::class.java
            ),
            10190
        )
    }

    override fun startGoogleSignIn() {
        startActivityForResult(snsGoogleSignIn.getSignInIntent(), snsGoogleSignIn.getRequestCode())
    }

    /**
     * Dispatches by request code. The Google sign-in code is compared first, so it wins if it
     * equals any fixed code below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == snsGoogleSignIn.getRequestCode()) {
            snsGoogleSignIn.handleSignInResult(data)
        } else if (requestCode == 10190) {
            // Barcode scanner result
            isBarCodeScreenOpen = false
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    var queryString = data.getStringExtra("barcode_result")
                    if (queryString != null && !TextUtils.isEmpty(queryString)) {
                        // Strips scheme prefixes so only the scanned host and path text goes into
                        // the iccid parameter, which is appended to a path under baseUrl.
                        queryString = queryString.replace("http://", "").replace("https://", "")

                        val url = "$baseUrl/" + AppConfig.clientSecret + "?iccid=$queryString"
                        Logger2.logger.debug("barcode url : $url")

                        wvContent.loadUrl(url)
                    }
                }
            } else {
                // A cancelled or failed scan returns the WebView to its previous page.
                wvContent.goBack()
            }
        } else if (requestCode == 48879) {
            // File chooser result
            circlesChromeClient.handleFileChooserResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_web_sign_up, container, false)

    /**
     * Stops observing and clears the shared LiveData, so a stale URI is not redelivered to the
     * next observer.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        with(FileUriHolder.uriLiveData) {
            removeObserver(fileUriObserver)
            value = null
        }
    }

    /**
     * These codes match the ones passed to requestPermissions by the chrome client callbacks set
     * up in onViewCreated.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Location permission
            126 -> {
                circlesChromeClient.handlePermissionsResult(requestCode, permissions, grantResults)
                wvContent.clearFocus()
            }

            // File chooser permissions
            48879 -> {
                circlesChromeClient.handlePermissionsResult(requestCode, permissions, grantResults)
                // On grant, the parked chooser intent is started with the same request code so
                // onActivityResult routes its result to the chrome client, and the intent is then
                // cleared.
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    pendingFileIntent?.let {
                        startActivityForResult(it, requestCode)
                    }
                    pendingFileIntent = null
                } else {
                    // On denial, the refused permissions are logged and a dialog is shown whose
                    // button is handled by DialogClickListener with this fragment.
                    val context = requireContext()

                    Logger2.logger.warn("User did not grant the following permissions: %s", permissions.joinToString(", "))
                    MaterialAlertDialogBuilder(context, R.style.CommonActionDialogTheme).apply {
                        setMessage(getString("read_phone_state_disabled"))
                        setPositiveButton(getString("ok"), DialogClickListener(context, this@WebSignUpFragment, 0))
                    }.show()
                }
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Handles the return from location settings. The flag is cleared first so repeated resumes
        // act only once. The pending geolocation callback is granted only if location is now
        // enabled; otherwise nothing is invoked.
        if (::circlesChromeClient.isInitialized && circlesChromeClient.awaitingLocationSettings) {
            circlesChromeClient.awaitingLocationSettings = false

            if (circlesChromeClient.isLocationEnabled())
                circlesChromeClient.geoCallback?.invoke(circlesChromeClient.geoOrigin, true, false)

            wvContent.clearFocus()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: wvContent and both clients must exist before loadPage runs, and
        // loadPage must run before the observer is registered so baseUrl is set for its origin
        // check.
        wvContent = view.findViewById(R.id.wvContent)

        webviewClient = LoginWebViewClient(this, this)

        val context = requireContext()

        // Supplies a callback that requests location permission under 126. It also supplies a
        // file-chooser launcher that parks the intent in pendingFileIntent when permissions are
        // missing and starts it directly otherwise.
        circlesChromeClient = CirclesWebChromeClient(
            context,
            true,
            { requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 126) },
            null,
            { intent: Intent, permissions: Array<String> ->
                if (!hasPermissions(requireContext(), *permissions)) {
                    pendingFileIntent = intent
                    requestPermissions(permissions, 48879)
                } else {
                    startActivityForResult(intent, 48879)
                }
            }
        )
        // Back presses are consumed by WebView history first.
        wvContent.setOnKeyListener(BackKeyListener())
        wvContent.settings.apply {
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            databaseEnabled = true
            cacheMode = WebSettings.LOAD_DEFAULT
        }
        wvContent.webViewClient = webviewClient
        wvContent.webChromeClient = circlesChromeClient
        // Exposes AnalyticsWebInterface to page JavaScript under the same name.
        wvContent.addJavascriptInterface(
            AnalyticsWebInterface(wvContent.context),
            "AnalyticsWebInterface"
        )

        val selectedServer = requireActivity().applicationContext.applicationContext.getSharedPreferences("system", Context.MODE_PRIVATE).getInt("selected_server", 0)
        val url = when (selectedServer) {
            ServerOption.ServerType.PRODUCTION.ordinal -> getWebPlanSelect().planSelectUrlGuest.production
            ServerOption.ServerType.PREPROD.ordinal -> getWebPlanSelect().planSelectUrlGuest.preProd
            else -> getWebPlanSelect().planSelectUrlGuest.production
        }

        loadPage(url)

        srlRefresh = view.findViewById(R.id.srlRefresh)
        // Pull-to-refresh reloads the current page; setLoading drives the same spinner.
        srlRefresh.setOnRefreshListener { wvContent.reload() }
        srlRefresh.setColorSchemeResources(R.color.colorPrimary)

        with(FileUriHolder.uriLiveData) {
            // Cleared before observing, so a value left from earlier is not delivered immediately.
            value = null
            observe(this@WebSignUpFragment, fileUriObserver)
        }
    }

    /**
     * Pops this fragment when it was opened from login with the flag argument; otherwise delegates
     * to the activity's back handling.
     */
    override fun closeWebView() {
        if (arguments?.getBoolean("EmailLogInFragmentCL.FromLogin", false) == true)
        {
            parentFragmentManager.popBackStack()
        }
        else
        {
            requireActivity().onBackPressed()
        }
    }

    class BackKeyListener : View.OnKeyListener {

        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {

            // Only key-down is handled, so each press navigates once; key-up events fall through.
            if (event.action != KeyEvent.ACTION_DOWN) {
                return false
            }

            val webView = v as WebView
            when (keyCode) {
                // Returns true only when the WebView had history to go back to; otherwise the
                // event propagates and the host handles back.
                KeyEvent.KEYCODE_BACK -> if (webView.canGoBack()) {
                    webView.goBack()
                    return true
                }
            }
            return false
        }
    }
}
