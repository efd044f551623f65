/*
 * Shows the signed-out intro screen: a swipeable banner carousel fed from remote config, buttons
 * to explore plans or log in, and a terms text with clickable links. On creation it may first show
 * a blocking logout dialog. It then registers a receiver for in-app deep-link broadcasts and
 * routes a launching notification or branch-scheme link before building the views. The activity
 * also serves the deep-link code as navigation host and fragment factory, but every screen request
 * returns null. Only screen id 18002 has an effect: it starts the buy-plan flow and finishes this
 * activity. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.alsabex.selfcare.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.alsabex.localization.getString
import com.alsabex.selfcare.ui.widget.HorizontalPager
import com.alsabex.selfcare.ui.widget.PagerController
import com.alsabex.selfcare.ui.widget.ServerOption
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import deeplink.BranchLinks
import app.deeplink.DeeplinkRouter
import deeplink.DeeplinkUtils
import device.AppSettingPref
import app.ui.ErrorDialogs
import app.util.setupIntent
import app.listeners3.ActionClickListener
import app.listeners3.EmptyRunnable
import app.navigation.FragmentFactory
import onboarding.LoginClickListener
import app.widget.BasePage
import pk.com.onic.R
import app.remoteconfig.HomeBannerConfig
import app.remoteconfig.RemoteConfigProxy
import reporting.CrashReporter

class HomeIntroScreen : BaseFragmentActivity(), DeeplinkRouter.NavigationHost, FragmentFactory {

    /**
     * One carousel page. It inflates the intro layout and has Glide load the URL passed under
     * "intro_image_bg_id" into the background image, showing the dark purple colour until the
     * image arrives.
     */
    class IntroImagePage(activity: Activity, args: Bundle) : BasePage(activity, args) {
        override fun createView(): ViewGroup {
            val view = inflater!!.inflate(R.layout.fragment_home_intro_animation, null) as ViewGroup
            val ivGetStartedBg: ImageView = view.findViewById(R.id.ivGetstartedBg)
            val imageUrl = args.getString("intro_image_bg_id")
            Glide.with(view)
                .load(imageUrl).placeholder(R.color.dark_purple)
                .into(ivGetStartedBg)

            return view
        }
    }

    private var pager: HorizontalPager? = null
    private var pagerController: PagerController? = null
    private var dotsIndicator: DotsIndicator? = null
    private var exploreButton: Button? = null
    private var loginButton: Button? = null
    private var termsText: TextView? = null
    private var welcomeText : TextView? = null
    private var joinSubtitleText : TextView? = null

    /**
     * Created on first access, which is the banner read in onCreate; any exception thrown during
     * that read is caught there.
     */
    private val remoteConfig2: HomeBannerConfig by lazy {
        RemoteConfigProxy.create(HomeBannerConfig::class.java)
    }

    /**
     * Handles the in-app deep-link broadcast. A missing or blank "deep_link" extra is ignored;
     * otherwise the link is opened with this activity as both the context and the navigation host.
     */
    private val deepLinkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("pk.com.onic.action.DEEP_LINK_ACTION" == intent.action) {
                val deepLink = intent.getStringExtra("deep_link")
                if (!deepLink.isNullOrBlank()) {
                    DeeplinkUtils.openDeeplink(this@HomeIntroScreen, this@HomeIntroScreen,deepLink)
                }
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_home_intro_animation)
        // The dialog cannot be cancelled, so the user must press OK. Its action is the empty
        // runnable, so pressing OK only closes it.
        val showLogoutDialog = intent.getBooleanExtra("logout_user", false)
        if (showLogoutDialog) {
            val errorDialog = ErrorDialogs.create(
                this,
                R.string.dialog_error_message_user_invalid_header,
                R.string.dialog_error_message_user_invalid,
                EmptyRunnable.instance,
                null,
                R.string.ok,
                0
            )
            errorDialog.setCancelable(false)
            errorDialog.show()
        }

        // Registered once per instance in onCreate and paired with unregisterReceiver in
        // onDestroy. From API 33 the not-exported flag keeps broadcasts from other apps out.
        val filter = IntentFilter("pk.com.onic.action.DEEP_LINK_ACTION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(deepLinkReceiver, filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            // Before API 33 only senders holding this app's signature permission reach the receiver.
            registerReceiver(deepLinkReceiver, filter, "$packageName.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }

        val intent = intent
        // Notification data takes precedence: when it is present, only the notification click is
        // tracked. For example, a launch from a notification that also carries a branch-scheme URI
        // never reaches BranchLinks.
        val notifFun = DeeplinkUtils.getNotificationData(intent)

        if (notifFun != null) {
            DeeplinkRouter().trackNotificationClick(notifFun, this)
        } else {
            val isBranch = intent.data != null && intent.data.toString().startsWith(getString(R.string.branch_scheme))
            if (isBranch) BranchLinks.handleLink(this, intent.data.toString(), callback = null)
        }


        // Must be set before onResume reads it for the version check.
        appSettingPref = AppSettingPref.getInstance()
        pager = findViewById(R.id.horizontal_viewpager)
        pagerController = findViewById(R.id.horizontal_pager_controller)
        dotsIndicator = findViewById(R.id.dots_indicator)
        exploreButton = findViewById(R.id.btnExplore)
        loginButton = findViewById(R.id.btnLogin)
        termsText = findViewById(R.id.tVTermsCondition)
        welcomeText = findViewById(R.id.tvWelcome)
        joinSubtitleText = findViewById(R.id.tvJoinSubtitle)
        // Visible texts are looked up by string key through the localization getString, not from
        // Android resources.
        welcomeText?.text = getString("welcome_to_onic")
        joinSubtitleText?.text = getString("join_now_for_flexible_plans")
        exploreButton?.text = getString("explore_plan")
        loginButton?.text = getString("login_text")


       // A failing remote-config read is logged and treated as no banners. The carousel then stays
       // empty and unwired instead of crashing the screen.
       val images = try {
           remoteConfig2.homeBanner?.homeBannerData
       }catch (exp:Exception){
           CrashReporter.getInstance().log("$exp")
           null
       }


        // Pager, controller and dots are wired only when at least one banner exists. With a single
        // banner the dots are hidden because there is nothing to page through.
        if (images?.isNotEmpty() == true) {
            if (images.size <= 1) {
                dotsIndicator?.visibility = View.GONE
            }
            val imageCount = images.size
            for (i in 0 until imageCount) {
                pager?.addPage(
                    images[i].imageUrl?.let {
                        val args = Bundle()
                        args.putString("intro_image_bg_id", it)
                        IntroImagePage(this, args)
                    }
                )
            }
            // Controller and pager each hold a reference to the other, so both setters below are
            // needed. Dot radius 6 and spacing 10 are passed as plain ints.
            pagerController?.run {
                setPager(this@HomeIntroScreen.pager)
                setSelectedDotColor(ContextCompat.getColor(this@HomeIntroScreen, R.color.white))
                setUnSelectedDotColor(
                    ContextCompat.getColor(
                        this@HomeIntroScreen,
                        R.color.white_translucent
                    )
                )
                setDotRadius(6)
                setDotSpacing(10)
            }
            pager?.run {
                setPagerController(this@HomeIntroScreen.pagerController)

                currentItem = 0
            }
            dotsIndicator?.run {
                // The dots indicator takes the pager as a ViewPager and then follows its page
                // changes.
                setViewPager(this@HomeIntroScreen.pager as ViewPager)
            }
        }

        // The integer passed to each listener is interpreted by that listener class.
        exploreButton?.setOnClickListener(ActionClickListener(this, 0))
        loginButton?.setOnClickListener(LoginClickListener(this, 4))
        // LinkMovementMethod makes the anchors in the HTML terms text respond to taps. The
        // overload of Html.fromHtml that takes flags needs API 24, where flag 0 is legacy mode.
        termsText?.movementMethod = LinkMovementMethod.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            termsText?.run {
                text = Html.fromHtml(
                    getString("terms_conditions_app_ui_ux"), 0
                )
            }
        } else {
            termsText?.run {
                text = Html.fromHtml(
                    getString("terms_conditions_app_ui_ux")
                )
            }
        }
        val serverOption: ServerOption = findViewById(R.id.sovOptions)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(deepLinkReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. When the installed version code is below sessionStore's latest
        // version, that latest version is stored as "skip_version" before checkAppUpdate runs. For
        // example, installed 120 and latest 125 stores 125.
        if (appSettingPref.getAppVersionCode() < sessionStore.latestVersion){
            appSettingPref.putInt("skip_version", sessionStore.latestVersion)
        }
        checkAppUpdate()
    }

    /**
     * Only screen 18002 is handled: it opens buy-plan with the "channel" from args, which is null
     * when args is null. Other ids are ignored, and the result is always null.
     */
    override fun newFragmentWithArguments(screenId: Int, addToBackStack: Boolean, args: Bundle?): Fragment? {
        when (screenId) {
            18002 -> {
                openBuyPlan(args?.getString("channel"))
            }
            else ->{
            }
        }
        return null
    }

    /**
     * Configures the intent through setupIntent, adds the buy-plan flag and channel, and starts a
     * copy of it. Finishing afterwards keeps back navigation from returning to the intro.
     */
    fun openBuyPlan(channel: String?) {
        val intent = Intent()
        intent.setupIntent(this)
        intent.putExtra("NAV_BUY_PLAN", true)
        intent.putExtra("channel",channel)
        startActivity(Intent(intent))
        finish()
    }

    override fun isOnBackStack(tag: String?): Boolean = false

    override fun provideFragmentManager(): FragmentManager = supportFragmentManager

    /**
     * Like openScreen, this delegates to newFragmentWithArguments and always returns null.
     */
    override fun newFragment(screenId: Int, addToBackStack: Boolean): Fragment? {
        newFragmentWithArguments(screenId, addToBackStack, null)
        return null
    }

    override fun handleDeeplink(deeplinkUrl: String?, notificationId: String?, payload: Bundle?): Boolean {
        // A null or whitespace-only URL yields false without routing. Otherwise the result of
        // handleDeeplinkUrl is returned.
        return if (deeplinkUrl != null && deeplinkUrl.trim().isNotEmpty()) DeeplinkUtils.handleDeeplinkUrl(this, this, deeplinkUrl, payload) else false
    }

    override fun getHandler(): Handler? {
        return mainHandler
    }

    override fun openScreen(screenId: Int, addToBackStack: Boolean, args: Bundle?): Fragment? {
        newFragmentWithArguments(screenId, addToBackStack, args)
        return null
    }
}
