/*
 * Hosts one web page described by the WebViewConfig parcelable stored under "x-config".
 * onViewCreated reads that config, sets up the toolbar, pull-to-refresh, JavaScript, downloads and
 * the back key, and then loads the config's URL. CirclesWebViewClient reports each page start for
 * routing and each finish so the refresh spinner stops. The public methods either finish the host
 * activity with a result, hand an intent to another app, or open the loyalty or rewards screens
 * inside this fragment. They all need onViewCreated to have run first, because binding and config
 * are lateinit.
 */
package com.alsabex.selfcare.util.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.adapters.ClickHandler
import androidx.fragment.app.Fragment
import app.databinding.WebViewBinding
import app.loyalty.LoyaltyOnboardingController
import app.loyalty3.LoyaltyDialogFragment
import app.webview.BackKeyListener
import app.webview.PdfDownloadListener
import app.webview.RefreshListener
import app.webview.WebViewConfig
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.v2.dashboard.reward.RewardFragment
import com.alsabex.selfcare.v2.login.LoginFlowViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import pk.com.onic.R
import timber.log.Timber

/**
 * Shows one web page from its WebViewConfig ("x-config"); pages the app knows by path (see
 * CirclesWebViewClient) are routed back into the app.
 */
class WebViewFragment : Fragment() {

    companion object {
        const val `$r8$clinit` = 0
    }

    /**
     * Holds what the toolbar's navigation button does; ClickHandler kind 2 calls it with the view.
     */
    class ToolbarHolder(@JvmField val navigationCallback: (View, Int) -> Unit)

    /**
     * Set in onCreateView; touching it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WebViewBinding
    private lateinit var config: WebViewConfig
    @get:JvmName("loginViewModelDelegate")
    private val loginViewModel: LoginFlowViewModel by sharedViewModel()
    private val loyaltyOnboardingController: LoyaltyOnboardingController by inject()
    /**
     * Kept in a field so onActivityResult can pass file-chooser results back to the same instance.
     */
    private var chromeClient: CirclesChromeClient? = null

    fun getLoginViewModel(): LoginFlowViewModel = loginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "x-config" argument is required: without it the !! throws as soon as the view is
        // created.
        config = requireArguments().getParcelable("x-config")!!
        val toolbar = view.findViewById<View>(R.id.web_view_toolbar)
        // Safe calls, because a layout without web_view_toolbar just skips the toolbar setup.
        toolbar?.visibility = if (config.shouldShowToolBar) View.VISIBLE else View.GONE
        toolbar?.findViewById<TextView>(R.id.toolbar_title)?.text = config.origTitle
        (toolbar as? Toolbar)?.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
            // Back navigation closes the page with result code 0, the value of
            // Activity.RESULT_CANCELED.
            setNavigationOnClickListener(ClickHandler(ToolbarHolder { _, _ -> closeWithResult(0) }, 2))
        }

        // Pull-to-refresh works only when the config allows it; onPageFinished clears the spinner
        // once the reloaded page is done.
        binding.refreshLayout.isEnabled = config.isPullToRefreshEnabled
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this, binding.refreshLayout, config))
        // Intents from the chrome client are started with request code 48879. Their results come
        // back through onActivityResult, which forwards every result to this client.
        chromeClient = CirclesChromeClient(requireContext(), true, activity = activity) { intent, _ ->
            startActivityForResult(intent, 48879)
        }
        with(binding.webView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Set before loadUrl below, so the first page's onPageStarted is already routed.
            webViewClient = CirclesWebViewClient(this@WebViewFragment)
            webChromeClient = chromeClient
            setDownloadListener(PdfDownloadListener(this@WebViewFragment, this, config))
            // Lets the view take focus after a touch, so key events, including back, reach
            // BackKeyListener.
            isFocusableInTouchMode = true
            setOnKeyListener(BackKeyListener(this@WebViewFragment, this))
            // A config without origUrl loads nothing and leaves the page blank.
            config.origUrl?.let { loadUrl(it) }
        }
    }

    fun onPageFinished() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        chromeClient?.handleFileChooserResult(requestCode, resultCode, data)
    }

    /**
     * Closes the page; the result code goes back to whoever opened it.
     */
    fun closeWithResult(resultCode: Int) {
        // If the fragment is detached, activity is null and neither the result nor finish happens.
        activity?.setResult(resultCode)
        activity?.finish()
    }

    /**
     * Opens the intent in another app; with closeAfter the page closes once it is handed over.
     */
    fun launchExternalIntent(intent: Intent, closeAfter: Boolean) {
        // When no app accepts the intent, the error is only logged and the page stays open, even
        // with closeAfter.
        try {
            startActivity(intent)
            if (closeAfter) closeWithResult(Activity.RESULT_OK)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

    fun showLoyaltyScreen() {
        LoyaltyDialogFragment.newInstance(loyaltyOnboardingController.createScreen(Action("loyalty_action")))
            .show(childFragmentManager, "LoyaltyFragment")
    }

    /**
     * The rewards screen is added on top inside this fragment's frag_container and put on the back
     * stack, so back returns to the web page.
     */
    fun openRewardsScreen() {
        childFragmentManager.beginTransaction()
            .add(R.id.frag_container, RewardFragment.newInstance(Bundle()), "RewardsFragment")
            .addToBackStack("RewardsFragment")
            .commit()
    }

    fun openBoosterCampaign(boosterCampaignId: String) {
        // Unlike closeWithResult, this sends RESULT_OK together with the campaign id under
        // "boosterCampaignId".
        activity?.setResult(Activity.RESULT_OK, Intent().putExtra("boosterCampaignId", boosterCampaignId))
        activity?.finish()
    }
}
