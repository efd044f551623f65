/*
 * Steps through a list of consent pages in one ConsentWebView. showPage loads the page at index
 * current and resets the continue button from the skip flag. Scrolling to the end of the page
 * enables the button. handleClick either moves to the next index or removes this fragment and
 * tells the host activity that consent is done. A main-frame load error reveals the hidden
 * toolbar.
 */
package com.alsabex.selfcare.v2.consent

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.AppContextHolder
import app.adapters.SelectionClickListener
import app.databinding.ConsentFragmentBinding
import app.quilt.tiles.ClickDispatcher
import com.alsabex.localization.getString
import java.lang.reflect.Proxy
import pk.com.onic.R
import preferences.CategoryProxyHandler
import preferences.FeatureFlags
import preferences.SharedPreferencesStore
import preferences2.Category

/**
 * Shows the terms pages named in the "x-consent-urls" argument one after another. Continue moves
 * to the next page; after the last one the host's [ConsentListener] is told that consent is done.
 * Unless skipping is allowed, continue is enabled only once a page has been scrolled to its end.
 */
class ConsentWebviewFragment : Fragment() {

    interface ConsentListener {
        fun onConsentFinished()
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    private lateinit var binding: ConsentFragmentBinding
    /**
     * Filled once in onViewCreated; current indexes into it and only ever grows.
     */
    private var urls: List<String> = emptyList()
    private var current = 0

    /**
     * Built lazily as a dynamic proxy of the FeatureFlags interface whose calls go to
     * CategoryProxyHandler, backed by the store named by the interface's Category annotation;
     * without that annotation the !! throws on first use.
     */
    private val featureFlags: FeatureFlags by lazy {
        val category = FeatureFlags::class.java.getAnnotation(Category::class.java)!!
        Proxy.newProxyInstance(
            AppContextHolder.context.classLoader,
            arrayOf(FeatureFlags::class.java),
            CategoryProxyHandler(SharedPreferencesStore(AppContextHolder.context, category), FeatureFlags::class.java.simpleName)
        ) as FeatureFlags
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consent_webview, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty list. No page then loads, and the first continue ends
        // consent at once, because 0 < -1 is false.
        urls = arguments?.getStringArrayList("x-consent-urls").orEmpty()
        binding.button.text = getString("continue_")
        binding.button.setOnClickListener(ClickDispatcher(this, 5))
        // The toolbar stays hidden until a main-frame error shows it.
        binding.toolbar?.root?.isVisible = false
        binding.toolbar?.root?.findViewById<View>(R.id.fragment_base_layout_refresh)
            ?.setOnClickListener(SelectionClickListener(this, 2))
        binding.consentWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.progressBar.isVisible = true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.progressBar.isVisible = false
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                // Only failures of the page itself count; a broken image or script on the page
                // leaves the toolbar hidden.
                if (request?.isForMainFrame == true) binding.toolbar?.root?.isVisible = true
            }
        }
        // Reaching the bottom enables continue for the page currently shown.
        binding.consentWebView.onScrolledToEnd = { setReadState(true) }
        showPage()
    }

    private fun showPage() {
        // Every new page starts again from the skip flag, so scrolling an earlier page to its end
        // does not carry over.
        setReadState(featureFlags.isConsentSkipEnabled())
        binding.toolbar?.root?.isVisible = false
        // getOrNull leaves the previous page in place if current is ever past the list.
        urls.getOrNull(current)?.let { binding.consentWebView.loadUrl(it) }
    }

    private fun setReadState(canContinue: Boolean) {
        binding.button.isEnabled = canContinue
    }

    /**
     * Continue: the next page, or the end of consent after the last one.
     */
    fun handleClick() {
        // With three URLs, clicks at index 0 and 1 advance to 1 and 2; the click at 2 ends
        // consent.
        if (current < urls.size - 1) {
            current++
            showPage()
        } else {
            // The fragment is removed first. A host that does not implement ConsentListener gets
            // no notice, and the consent screen simply disappears.
            parentFragmentManager.beginTransaction().remove(this).commit()
            (activity as? ConsentListener)?.onConsentFinished()
        }
    }

    /**
     * Leaves without consent, which closes the app's entry screen.
     */
    fun close() {
        requireActivity().finish()
    }
}
