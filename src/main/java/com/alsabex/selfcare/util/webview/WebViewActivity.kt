/*
 * Hosts a WebViewFragment in a single-container layout, turning the intent extras into one
 * WebViewConfig passed as the fragment's x-config argument. createIntent builds the launch intent
 * from an Action's webView data and returns null when that data is absent. New Relic tracing wraps
 * onCreate, and onStart and onStop report visibility to ApplicationStateMonitor.
 */
package com.alsabex.selfcare.util.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.alsabex.api.model.common.Action
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import app.databinding.FragmentHostBinding
import pk.com.onic.R
import app.webview.WebViewConfig

@Instrumented
class WebViewActivity : AppCompatActivity(), TraceFieldInterface {

    private val binding: FragmentHostBinding by lazy {
        FragmentHostBinding.inflate(layoutInflater)
    }

    companion object {
        fun createIntent(context: Context, action: Action?): Intent? {
            // Returns null if the action, its data or its webView is missing.
            val webView = action?.data?.webView ?: return null

            val intent = Intent(context, WebViewActivity::class.java)
            with(intent) {
                // if url  is null, then it is a link.
                putExtra("x-url", webView.url ?: webView.link)
                putExtra("x-use-xauth", webView.needsXauth)
                putExtra("exit_url", webView.exitUrl)
            }

            return intent
        }
    }

    /**
     * Required by TraceFieldInterface; no trace is stored.
     */
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("WebViewActivity")
        try {
            // A NoSuchFieldError from entering the trace is ignored so onCreate goes on.
            TraceMachine.enterMethod(null, "WebViewActivity#onCreate", null)
        } catch (e: NoSuchFieldError) {
        }

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val intent = intent
        // createIntent sets only x-url, x-use-xauth and exit_url. Every other extra falls back to
        // the default shown here; for example, the toolbar is shown and pull-to-refresh is on when
        // their extras are absent.
        val webViewConfig =
            WebViewConfig(
                origUrl = intent.getStringExtra("x-url"),
                origTitle = intent.getStringExtra("x-title"),
                exitUrl = intent.getStringExtra("exit_url"),
                basicAuthParam = intent.getParcelableExtra("x-basic-auth"),
                shouldInstrumentUrls = intent.getBooleanExtra("should_instrument_urls", false),
                isPullToRefreshEnabled = intent.getBooleanExtra("enablePullToReferesh",true),
                xAuthRequired =
                    intent.getBooleanExtra("x-use-xauth", false),
                xAuthCookieRequired =
                    intent.getBooleanExtra("addAuthCookie", false),
                xAuthCookieData =
                    intent.getParcelableExtra("authCookieData"),
                shouldShowToolBar =
                    intent.getBooleanExtra("show_toolbar", true),
                isSinRequired =
                    intent.getBooleanExtra("x-sin", false),
                closeWebView =
                    intent.getBooleanExtra("x-close-webview", false),
                rewardsId = intent.getStringExtra("x-reward-id")
            )

        // A fragment is built every time but added only on first creation. After recreation, the
        // restored fragment with its saved arguments is used and this one is discarded.
        with(WebViewFragment()) {
            arguments = Bundle().apply {
                putParcelable("x-config", webViewConfig)
            }
            if (savedInstanceState == null) supportFragmentManager.commit { add(R.id.fcvRoot, this@with) }
        }
        // Closes the trace method entered at the start of onCreate.
        TraceMachine.exitMethod()
    }

    override fun onStart() {
        super.onStart()
        // Paired with activityStopped in onStop so the monitor counts this activity as visible
        // only between the two.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

}
