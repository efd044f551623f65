/*
 * Runs a web-based SIM activation flow in a WebView, loading the "x-url" extra with the device
 * language appended as a locale parameter. The WebViewClient drives the flow. A request under the
 * same origin ending in "loadBarcode" launches the barcode scanner. A navigation ending in
 * "/dashboard" caches the msisdn query value and hands over to login registration, and non-http
 * links are resolved as intents. The scan result comes back through onActivityResult, which loads
 * a SIM page built from baseUrl and the scanned value. New Relic tracing wraps onCreate, and
 * application state is reported from onStart and onStop.
 */
package com.alsabex.selfcare.ui.activity

import analytics.AnalyticsWebInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.localization.getString
import com.alsabex.selfcare.util.webview.CirclesChromeClient as CirclesWebChromeClient
import com.alsabex.selfcare.v2.login.LoginRegistrationActivity
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import config.AppConfig
import app.credentials.CredentialsPreferences
import extensions.showToast as toast
import app.listeners3.SimActivationRefreshListener
import org.koin.android.ext.android.inject
import pk.com.onic.R
import java.net.URL
import java.util.Locale
import timber.log.Timber

@Instrumented
class SimActivationActivity : AppCompatActivity(), TraceFieldInterface {
    private var pageTitle: String? = null
    private lateinit var toolbarHolder: ToolbarHolder
    private lateinit var circlesChromeClient: CirclesWebChromeClient
    lateinit var wvContent: WebView
    lateinit var srlRefresh: SwipeRefreshLayout
    /**
     * Set when the scanner is launched and cleared when its result arrives. While it is set,
     * further matching requests start no second scanner.
     */
    private var barcodeScanPending = false
    var originalUrl: String = ""
    private var baseUrl: String = ""
    private var barcodeUrlMarker = "loadBarcode"
    private val dashboardPath = "/dashboard"
    private val accountService by inject<CredentialsPreferences>()

    /**
     * Looks up the toolbar views in the activity, so it must be built after setContentView. It
     * installs the toolbar as the action bar with a close icon and hides the subtitle.
     */
    class ToolbarHolder(activity: AppCompatActivity) {
        var toolbar: Toolbar? = null
        var titleView: TextView? = null
        var subtitleView: TextView? = null

        init {
            toolbar = activity.findViewById(R.id.toolbar)
            titleView = activity.findViewById(R.id.toolbar_title)
            subtitleView = activity.findViewById(R.id.toolbar_subtitle)

            activity.setSupportActionBar(toolbar)
            toolbar?.setNavigationIcon(R.drawable.ic_close_black_24dp)
            subtitleView?.visibility = View.GONE
        }
    }

    // Tracing is started directly in onCreate, so no trace is stored here.
    override fun _nr_setTrace(trace: Trace?) {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and exits at the end of this method, so the whole
        // setup is timed.
        TraceMachine.startTracing("SimActivationActivity")
        TraceMachine.enterMethod(null, "SimActivationActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_web_view)

        wvContent = findViewById(R.id.wvContent)
        srlRefresh = findViewById(R.id.srlRefresh)
        pageTitle = intent.getStringExtra("x-title")
        originalUrl = intent.getStringExtra("x-url") ?: ""
        // An invalid URL is kept unchanged. Building URL from it can then throw; the error is
        // printed and baseUrl stays empty.
        try {
            originalUrl = if (URLUtil.isValidUrl(originalUrl)) {
                val locale = Locale.getDefault().language
                Uri.parse(originalUrl).buildUpon().appendQueryParameter("locale", locale).build().toString()
            } else {
                originalUrl
            }
            val url = URL(originalUrl)
            baseUrl = "${url.protocol}://${url.authority}"
        } catch (e: Exception) {
            e.printStackTrace()
        }

        toolbarHolder = ToolbarHolder(this)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
        }
        // Receives an empty file-chooser callback.
        circlesChromeClient = CirclesWebChromeClient(this, false, intentFileChooser = { _, _ -> })

        wvContent.apply {
            settings.apply {
                javaScriptCanOpenWindowsAutomatically = true
                javaScriptEnabled = true
                domStorageEnabled = true
                allowFileAccess = true
                databaseEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }


            // Exposes analytics to page scripts under the name "AnalyticsWebInterface"; scripts
            // can only reach it because JavaScript is enabled above.
            addJavascriptInterface(AnalyticsWebInterface(context), "AnalyticsWebInterface")

            webChromeClient = circlesChromeClient
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // An "x-title" extra wins over the page's own title.
                    toolbarHolder.titleView?.text = pageTitle ?: view?.title
                    srlRefresh.isRefreshing = false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    srlRefresh.isRefreshing = true
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    context.reportSslError(error)
                    srlRefresh.isRefreshing = false
                }

                // WebView calls this for every resource request. It only watches for the scanner
                // trigger and always returns the default response, so loading itself is unchanged.
                // The suffix match ignores case, and the URL must also begin with baseUrl.
                override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                    try {
                        if (url != null) {
                            Timber.d("intercept url $url")
                            if (url.endsWith(barcodeUrlMarker, true) && url.startsWith(baseUrl)) {
                                if (!barcodeScanPending) {
                                    barcodeScanPending = true
                                    startActivityForResult(Intent(this@SimActivationActivity, BarCodeCaptureActivity::class.java), 10190)
                                }
                            }
                        }
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                    return super.shouldInterceptRequest(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    Timber.d("override url $url")
                    if (url != null) {
                        // http and https URLs stay in the WebView by returning false. A path
                        // ending in /dashboard, in any case, first caches the msisdn query value
                        // (null if absent) for login and replaces this activity with login
                        // registration.
                        if (url.startsWith("http")) {
                            return if (url.endsWith(dashboardPath, true)) {
                                val queryUri = Uri.parse(url)
                                accountService.setLoginCachedNumber(queryUri.getQueryParameter("msisdn"))
                                startActivity(Intent(this@SimActivationActivity, LoginRegistrationActivity::class.java))
                                finish()
                                false
                            } else
                                false
                        } else {
                            // Other schemes, such as intent: URIs, are parsed into an intent and
                            // started outside the WebView. Clearing the component and selector
                            // leaves only implicit resolution, and if nothing can handle the
                            // intent a toast is shown.
                            view?.stopLoading()
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            // Links from web content may only open browsable targets.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE)
                            intent.component = null
                            intent.selector = null
                            try {
                                startActivity(intent)
                            } catch (exp: Exception) {
                                toast(getString("referal_code_platform_not_installed"))
                            }
                            return true
                        }
                    }
                    // A null URL is reported as handled, so nothing is loaded for it.
                    return true
                }
            }

            // This local copy hides the field of the same name inside this apply block.
            val originalUrl: String? = this@SimActivationActivity.originalUrl
            if (URLUtil.isValidUrl(originalUrl)) {
                wvContent.loadUrl(originalUrl)
            }

        }

        srlRefresh.setOnRefreshListener(SimActivationRefreshListener(this))
        srlRefresh.setColorSchemeResources(R.color.colorPrimary)
        TraceMachine.exitMethod()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so the monitor sees when this activity becomes visible and hidden.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

   override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar close button skips web history and leaves through the superclass back
        // handling. The device back key, handled below, walks the WebView history first.
        val handled = if (item.itemId == android.R.id.home) {
            super.onBackPressed()
            true
        } else {
            false
        }
        return handled
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Request code 10190 matches the scanner launch. The pending flag is cleared whatever the
        // outcome, so a later trigger can start a new scan.
        if (requestCode == 10190) {
            barcodeScanPending = false
            // A cancelled scan leaves through onBackPressed, which goes back in web history when
            // it can.
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    val barcode = intent.getStringExtra("barcode_result")
                    barcode?.let {
                        Timber.d("barcodeResult: $it")
                        if (!TextUtils.isEmpty(it)) {
                            val formattedUrl = it.replace("http://", "").replace("https://", "")
                            val loadUrl = "$baseUrl/${AppConfig.clientSecret}/sim?iccid=$formattedUrl"
                            Timber.d("barcode url : $loadUrl")
                            wvContent.loadUrl(loadUrl)
                        }
                    }
                }
            } else onBackPressed()
        }
        // Every result, including scanner results, is also forwarded to the chrome client's
        // file-chooser handling.
        circlesChromeClient.handleFileChooserResult(requestCode, resultCode, intent)
    }

    override fun onBackPressed() {
        // Device back steps through the WebView history and leaves the activity only from the
        // first page.
        if (wvContent.canGoBack())
            wvContent.goBack()
        else
            super.onBackPressed()
    }
}
