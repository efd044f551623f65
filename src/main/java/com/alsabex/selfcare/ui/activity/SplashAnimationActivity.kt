/*
 * Shows an intro screen with a swipeable pager of background images, dot indicators, buy-plan and
 * login buttons and a linked terms text, and routes deep links that reach it. onCreate shows a
 * blocking error dialog when launched with the logout_user flag. It then registers a broadcast
 * receiver for deep-link actions and handles any deep link carried by the launching intent, before
 * it builds the pages. The receiver stays registered from onCreate until onDestroy. Navigation
 * requests from the navigator interface all pass through handleNavigation, and only the buy-plan
 * flag leads anywhere.
 */
package com.alsabex.selfcare.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import ab.FragmentPage
import aa.ScreenNavigator
import ba.DialogType
import ba.LoginClickListener
import bb.DialogHelper
import com.alsabex.localization.utility.getLocalizedString
import com.alsabex.selfcare.ui.widget.HorizontalPager
import com.alsabex.selfcare.ui.widget.PagerController
import com.alsabex.selfcare.ui.widget.ServerOption
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import ga.DeepLinkHandler
import ga.DeepLinkNavigator
import ga.DeepLinkUtils
import pk.com.onic.R
import q8.PreferenceStore
import x3.IntentUtils
import z9.BuyPlanClickListener

/**
 * Serves as its own deep-link listener and screen navigator, so helpers it passes itself to call
 * back into the override methods below.
 */
class SplashAnimationActivity : BaseFragmentActivity(), DeepLinkHandler.DeepLinkListener,
    ScreenNavigator {

    companion object {
        const val NONE = 0
    }

    /**
     * These views are looked up in onCreate and stay null if the layout lacks the id; the
     * null-safe calls below then skip that view.
     */
    private var pager: HorizontalPager? = null
    private var pagerController: PagerController? = null
    private var dotsIndicator: DotsIndicator? = null
    private var buyPlanButton: Button? = null
    private var loginButton: Button? = null
    private var termsTextView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseFragmentActivity>.onCreate(savedInstanceState)
        // The window feature must be requested before setContentView, or Android throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_splash_animation)

        // The extra defaults to false. The dialog cannot be cancelled, so the user has to press OK
        // to close it.
        if (intent.getBooleanExtra("logout_user", false)) {
            val dialogHelper: Dialog = DialogHelper.create(
                this@SplashAnimationActivity,
                R.string.dialog_error_message_user_invalid_header,
                R.string.dialog_error_message_user_invalid,
                DialogType.ERROR,
                null,
                R.string.ok, NONE
            )
            dialogHelper.setCancelable(false)
            dialogHelper.show()
        }

        val deepLinkFilter = IntentFilter("com.example.app.action.DEEP_LINK_ACTION")
        // From Android 13, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this
        // receiver. Older versions have no such flag, so the receiver takes only senders holding
        // this app's signature permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                deepLinkReceiver,
                deepLinkFilter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(deepLinkReceiver, deepLinkFilter, "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }

        val intent = intent

        // A non-null parse result goes to DeepLinkHandler. Otherwise the intent data is opened
        // only when its text contains the branch_scheme string anywhere, since this is a substring
        // check and not a scheme comparison.
        val base64String = DeepLinkUtils.parse(intent)
        if (base64String != null) {
            val handler = DeepLinkHandler()
            handler.handle(base64String, this@SplashAnimationActivity)
        } else {
            val branchUrl = intent.data
            if (branchUrl != null) {
                val scheme = getString(R.string.branch_scheme)
                if (branchUrl.toString().contains(scheme)) {
                    val deepLinkUrl = intent.data.toString()
                    DeepLinkNavigator.openUrl(this@SplashAnimationActivity, deepLinkUrl, extras = null)
                }
            }
        }

        preferences = PreferenceStore.getInstance()
        pager = findViewById(R.id.horizontal_viewpager)
        pagerController = findViewById(R.id.horizontal_pager_controller)
        dotsIndicator = findViewById(R.id.dots_indicator)
        buyPlanButton = findViewById(R.id.bBuyMobilePlan)
        loginButton = findViewById(R.id.bLogin)
        termsTextView = findViewById(R.id.tVTermsCondition)
        buyPlanButton?.text = getLocalizedString("intro_get_mobile_plan")
        loginButton?.text = getLocalizedString("login_here")

        // Each array entry becomes one page. With three entries, pages 0, 1 and 2 are added in
        // array order. getResourceId yields -1 for an entry that is not a resource. The array is
        // recycled at the end of onCreate and must not be read after that.
        val bgIdArray: TypedArray = resources.obtainTypedArray(R.array.getstarted_images_bg)
        for (i in 0 until bgIdArray.length()) {
            // If the pager view is missing, the loop still runs but adds no pages.
            pager?.let {
                val bgId = bgIdArray.getResourceId(i, -1)
                val args = Bundle()
                args.putInt("intro_image_bg_id", bgId)
                // The image id travels in the page's args and is read back in
                // IntroImagePage.createView.
                val introImagePage = IntroImagePage(this@SplashAnimationActivity, args)
                it.addPage(introImagePage)
            }
        }

        // INFO : Paging through indication dots

        pagerController?.let {
            // The controller and the pager are linked both ways, here and in the pager block
            // below, so each can follow the other's page changes.
            it.setPager(pager)
            it.setSelectedDotColor(ContextCompat.getColor(this, R.color.white))
            it.setUnSelectedDotColor(ContextCompat.getColor(this, R.color.white_translucent))
            it.setDotRadius(6)
            it.setDotSpacing(10)
        }

        pager?.let {
            it.setPagerController(pagerController)
            // Opens on the first image.
            it.currentItem = 0
        }

        // The dots indicator follows the same pager. The pager is asserted non-null here.
        dotsIndicator?.setViewPager(pager!!)


        buyPlanButton?.setOnClickListener(BuyPlanClickListener(this, 1))
        loginButton?.setOnClickListener(LoginClickListener(this, 0))
        // LinkMovementMethod makes the links in the HTML terms text clickable.
        termsTextView?.movementMethod = LinkMovementMethod.getInstance()
        // The flags overload of Html.fromHtml exists from API 24. Older devices use the deprecated
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsTextView?.text = Html.fromHtml(
                getLocalizedString("terms_conditions"),
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            @Suppress("DEPRECATION")
            termsTextView?.text = Html.fromHtml(getLocalizedString("terms_conditions"))
        }
        val soo: ServerOption = findViewById(R.id.sovOptions)
        bgIdArray.recycle()
    }

    private val deepLinkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The action is checked again, and a missing or blank deep_link extra is ignored.
            if ("com.example.app.action.DEEP_LINK_ACTION" == intent.action) {
                val deepLink = intent.getStringExtra("deep_link")
                if (!deepLink.isNullOrBlank()) {
                    DeepLinkUtils.openDeepLink(
                        this@SplashAnimationActivity,
                        this@SplashAnimationActivity,
                        deepLink
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here matches the registration in onCreate, so the receiver does not
        // outlive the activity.
        unregisterReceiver(deepLinkReceiver)
    }

    override fun onResume() {
        super<BaseFragmentActivity>.onResume()
        // The stored skipped version is raised to the current version code, never lowered. For
        // example, skipped 40 and current 42 saves 42, while 42 or 45 leaves it as it is.
        val skipVersion = settings().skippedVersion()
        val appInfoVersionCode = appInfo().versionCode()
        if (skipVersion < appInfoVersionCode) {
            settings().saveInt("skip_version", appInfo().versionCode())
        }
        refreshScreen()
    }

    /**
     * The channel may be null, and it is passed through as is. finish() removes the splash from
     * the back stack after the next activity starts.
     */
    fun openBuyPlan(channel: String?) {
        val intent = Intent()
        IntentUtils.setComponent(intent, this)
        intent.putExtra("NAV_BUY_PLAN", true)
        intent.putExtra("channel", channel)
        startActivity(Intent(intent))
        finish()
    }

    /**
     * Both navigator entry points end in handleNavigation. openScreen passes no args, so the
     * channel is null.
     */
    override fun openScreenWithArgs(screenFlag: Int, update: Boolean, args: Bundle?): Fragment? {
        return handleNavigation(screenFlag, update, args)
    }

    override fun handleNavigation(screenFlag: Int, update: Boolean, args: Bundle?): Fragment? {
        // Flag 18002 opens the buy-plan flow. Every other flag is ignored, and null is always
        // returned because this activity shows no fragments.
        when (screenFlag) {
            18002 -> {
                openBuyPlan(args?.getString("channel"))
            }
        }
        return null
    }

    override fun openScreen(screenFlag: Int, update: Boolean): Fragment? {
        return handleNavigation(screenFlag, update, null)
    }

    override fun provideFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * Never handles URLs, so callers must treat every URL as unhandled.
     */
    override fun handleUrl(url: String?): Boolean {
        return false
    }

    override fun handleDeepLink(from: String?, to: String?, data: Bundle?): Boolean {
        // A null, empty or whitespace-only source returns false. For example, "  " trims to "".
        // Any other source returns the result of DeepLinkUtils.tryOpen.
        if (TextUtils.isEmpty(from?.trim()?.toString())) {
            return false
        }
        return DeepLinkUtils.tryOpen(this@SplashAnimationActivity, this@SplashAnimationActivity, from, data)
    }

    override fun getHandler(): Handler {
        return handler
    }

    class IntroImagePage(activity: Activity, arg: Bundle) : FragmentPage(activity, arg) {
        override fun createView(): ViewGroup {
            // The layout is inflated with no parent, so the page's own container attaches it.
            val view = inflater!!.inflate(R.layout.fragment_splash_animation, null) as ViewGroup
            val bgImage: ImageView? = view.findViewById(R.id.ivGetstartedBg)
            // If the args lack the key, getInt returns 0.
            bgImage?.setImageResource(args.getInt("intro_image_bg_id"))
            return view
        }
    }
}
