/*
 * Runs the app's launch screen. onCreate sets window and analytics state, starts the deep-link
 * session and the launch API calls, and watches network state. Both the view model's result
 * observer and continueLaunch lead to routeAfterConfig. It only moves on once the config fetch,
 * the API calls and localization have all succeeded. From there it shows a maintenance banner, a
 * consent screen or the prepared nextIntent. Failures raise a single non-cancelable retry dialog,
 * while rate-limit failures show their own server-load dialog instead.
 */
package com.alsabex.selfcare.v2.splash

import app.credentials.CredentialsPreferences as AccountPreferences
import login.LoginPreference as UserIdentity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.alsabex.api.retrofit.exception.RateLimitException
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity
import com.alsabex.selfcare.v2.consent.ConsentWebviewFragment
import com.alsabex.selfcare.v2.consent.ConsentWebviewFragment.ConsentListener
import com.alsabex.selfcare.v2.splash.viewmodel.SplashViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.core.DeviceIdProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import io.branch.referral.Branch
import io.reactivex.disposables.CompositeDisposable
import launch.AnimationListener
import launch.NetworkStateCallback
import app.splash.SplashDeepLinkHandler
import app.splash.SplashErrorHandler
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import pk.com.onic.R
import app.prefs.PersistentPrefs
import servererror.ServerLoadErrorDialog
import app.viewmodel.ResultViewModel.Result2

class SplashActivity : BaseFragmentActivity(), ConsentListener {

    /**
     * Cleared in onStop and disposed for good in onDestroy.
     */
    val disposables = CompositeDisposable()

    /**
     * Holds the retry dialog so handleError can skip showing a second one while it is on screen.
     */
    var errorDialog: AlertDialog? = null

    lateinit var imgLogo: LottieAnimationView
    lateinit var ivMaintenanceBanner:  ImageView
    @JvmField
    var nextIntent: Intent? = null
    var errorDialogFragment: ServerLoadErrorDialog? = null
    val viewModel: SplashViewModel by inject()
    /**
     * Kept so onDestroy can unregister the same callback it registered.
     */
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        var firstTime = false
        viewModel.persistentPreferences = PersistentPrefs(this)
        var isTokenAlive: Boolean
        // The registered flag decides both the window style and the deep-link handler's behaviour.
        if (!viewModel.credentialsPreferences.isRegistered) {
            isTokenAlive = false
        } else {
            isTokenAlive = true
        }
        var isNonCircles: Boolean
        if (!viewModel.credentialsPreferences.isNonCircles) {
            isNonCircles = false
        } else {
            isNonCircles = true
        }
        if (!isTokenAlive) {
            // Window features must be requested before any content is set, so this runs ahead of
            // super.onCreate and setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        viewModel.userPreferences.putBoolean("polling_game_view_tracked_status", false)

        viewModel.credentialsPreferences.putString("link_type", null, firstTime)
        viewModel.credentialsPreferences.putString("source", null, firstTime)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_splash)
        applicationContext.applicationContext
        // Stored on the view model for requestSplashData to send with the launch calls.
        viewModel.appId = DeviceIdProvider.getDeviceUuid(this, "pk.com.onic")
        FirebaseCrashlytics.getInstance().setCustomKey("ChatWidgetServiceDisabled", (viewModel.remoteConfig.isCrashlyticsAbTest.toString()))
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        val accountPreferences = AccountPreferences(applicationContext.applicationContext)
        val userIdentity = KoinJavaComponent.inject<UserIdentity>(UserIdentity::class.java)
        // The user id is attached to crash reports only for a logged-in account.
        if (accountPreferences.isLoggedIn()) {
            FirebaseCrashlytics.getInstance().setUserId(userIdentity.value.getUserId())
        }
        ClevertapUtils.trackEvent("CL_APP_OPENED")
        if (viewModel.userGuidePreferences.sharedPreferences().getInt("launch_count", 0) > 0) {
            // A stored launch_count above zero marks a returning launch, so 3 gives
            // CL_APP_LAUNCH_SPLASH while a missing count (read as 0) gives
            // CL_APP_LAUNCH_SPLASH_FIRST.
            firstTime = true
        }
        ClevertapUtils.trackEvent(if (firstTime) "CL_APP_LAUNCH_SPLASH" else "CL_APP_LAUNCH_SPLASH_FIRST")

        imgLogo = findViewById(R.id.imgLogo)
        ivMaintenanceBanner = findViewById(R.id.ivMaintenanceBanner)

        val lottieAnimationView = imgLogo
        lottieAnimationView.addAnimatorListener(AnimationListener(this))
        imgLogo.setFailureListener(SplashErrorHandler(this))

        val branch = Branch.getInstance()
        // The attribution id arrives through a callback and is set on the Branch request metadata
        // once it is known.
        ClevertapUtils.getAttributionId { branch.setRequestMetadata("$/clevertap_attribution_id", it) }
        val handler = SplashDeepLinkHandler(this, isTokenAlive, isNonCircles)
        // The handler receives both account flags and works on the intent's data URI.
        branch.initSession(handler, getIntent().getData(), this)

        viewModel.result.observe(this, Observer { result ->
            when (result) {
                is Result2.Data<*> -> {
                    // Success only tries to route, since routeAfterConfig still waits for all
                    // three readiness flags.
                    this.routeAfterConfig()
                }
                is Result2.Failure -> {

                    val e: Throwable = result.error
                    // Rate-limit failures bypass the generic retry dialog and pass their response
                    // data to the server-load dialog.
                    if (e is RateLimitException) {
                        viewModel.logError("Rate limit error", e)
                        val rateLimit = e.rateLimitResponse
                        // A missing fragment or dialog counts as not showing, so one is created
                        // unless one is already visible.
                        if (!(errorDialogFragment?.dialog?.isShowing == true)) {
                            if (isAlive()) {
                                errorDialogFragment = ServerLoadErrorDialog()
                                val bundle = Bundle()
                                bundle.putParcelable("dialog_data_key", rateLimit)
                                errorDialogFragment!!.setArguments(bundle)
                                val beginTransaction: FragmentTransaction =
                                    getSupportFragmentManager().beginTransaction()
                                beginTransaction.add(
                                    0, errorDialogFragment!!, "SeverLoadErrorDialog")
                                // Allowing state loss lets the dialog be added even when the
                                // result arrives after the activity state has been saved.
                                beginTransaction.commitAllowingStateLoss()

                            }
                        }
                    } else {
                        handleError(e)
                    }
                }
                else -> {}
            }
        })

        val manager = getSystemService("connectivity") as ConnectivityManager

        // With no active network, capabilities is null, hasInternet is null, and the error dialog
        // is shown instead of calling the launch APIs.
        val network: Network? = manager.getActiveNetwork()
        val capabilities = manager.getNetworkCapabilities(network)
        val hasInternet = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (hasInternet == true) {
            requestSplashData()
        } else {
            handleError(Throwable("No Internet Available"))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback = NetworkStateCallback(this)
            // The default-network callback is only available from API 24, and onDestroy applies
            // the same version check before unregistering.
            manager.registerDefaultNetworkCallback(networkCallback!!)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose, unlike the clear in onStop, stops the container from accepting later
        // subscriptions.
        disposables.dispose()
        // Closes a still-visible retry dialog so it does not outlive the activity's window.
        errorDialog?.takeIf { it.isShowing }?.dismiss()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            networkCallback?.let { callback ->
                val cm = getSystemService("connectivity") as ConnectivityManager
                cm.unregisterNetworkCallback(callback)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }

    override fun onConsentFinished() {
        // The flag is only reset when consent is enabled, so the consent screen is skipped on
        // later launches.
        if (viewModel.featureFlags.isConsentEnabled()) {
            viewModel.persistentPreferences.putBoolean("show_consent_screen", false)
        }
        nextIntent?.let {
            startActivity(it)
            // The fade transition must be set straight after startActivity to apply to this
            // switch.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            finish()
        }
    }

    fun requestSplashData() {
        // A missing device id is sent as an empty string, not skipped.
        val appId = viewModel.appId ?: ""
        viewModel.handleAction(SplashViewModel.Action2.CallAllLaunchApi(appId))
    }

    /**
     * Navigation is only worth preparing while this screen is still alive.
     */
    fun shouldNavigate(): Boolean = isAlive()

    /**
     * Called when the deep-link session answers and when the logo animation ends or fails: goes
     * on to the next screen once the launch work is done as well.
     */
    fun continueLaunch() {
        if (shouldNavigate()) routeAfterConfig()
    }

    fun routeAfterConfig() {
        // All three flags must be true, so an early call from the animation or deep-link path
        // returns and waits for a later one.
        if (!viewModel.configFetched || !viewModel.apiCalled || !viewModel.localizationSuccessful) return
        val banner = viewModel.remoteConfigSettings.maintenanceBanner
        // An enabled banner holds the user here: the logo is hidden, the banner image loads, and
        // the method returns without navigating.
        if (viewModel.remoteConfigSettings.maintenanceBanner?.isEnabled == true) {
            if (banner != null) {
                ivMaintenanceBanner.visibility = View.VISIBLE
                val url = banner.actionUrl
                // The banner is only clickable when it has a non-empty action link.
                if (!url.isNullOrEmpty()) ivMaintenanceBanner.setOnClickListener {
                    // Opens the banner's action link
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(banner.actionUrl)))
                }
                imgLogo.visibility = View.GONE
                Glide.with(ivMaintenanceBanner.context).load(banner.image)
                    .transform(FitCenter())
                    .into(ivMaintenanceBanner)
            }
            return
        }

        if (viewModel.featureFlags.isConsentEnabled()) {
            // The flag defaults to true, so the consent screen shows until onConsentFinished
            // writes false.
            val showConsent = viewModel.persistentPreferences.sharedPreferences().getBoolean("show_consent_screen", true)
            if (showConsent) {
                val urls = arrayListOf(
                    getString(R.string.terms_and_condition_url),
                    getString(R.string.privacy_policy_url)
                )
                if (urls.isNotEmpty()) {
                    supportFragmentManager.beginTransaction().apply {
                        val fragment = ConsentWebviewFragment().apply {
                            arguments = Bundle().apply {
                                putStringArrayList("x-consent-urls", urls)
                            }
                        }
                        // The consent page is placed in the root layout and receives both policy
                        // links in the bundle.
                        add(R.id.clRoot, fragment, "ConsentWebviewFrag")
                        commit()
                    }
                } else {
                    onConsentFinished()
                }
                return
            }
        }

        // Reached when consent is disabled or already given, so navigation goes straight ahead.
        onConsentFinished()
    }

    fun handleError(e: Throwable) {
        // Returns early while the retry dialog is visible or the activity is closing, so repeated
        // failures raise only one dialog.
        if (errorDialog?.isShowing == true || isFinishing) return
        FirebaseCrashlytics.getInstance().recordException(Exception("SplashScreen showErrorDialog $e"))
        // The dialog is built on the main thread, so callers on any thread can use this method.
        runOnUiThread { showErrorDialog(this) }
    }

    companion object {
        /**
         * Retry calls requestSplashData again and Exit closes the activity. Either button also
         * closes the dialog, so a later failure can show it again.
         */
        private fun showErrorDialog(activity: SplashActivity) {
            val listener: (DialogInterface, Int) -> Unit = { _, which ->
                when (which) {
                    DialogInterface.BUTTON_NEUTRAL -> activity.requestSplashData()
                    DialogInterface.BUTTON_NEGATIVE -> activity.finish()
                }
            }
            // Because the dialog cannot be cancelled, the user must pick Retry or Exit.
            activity.errorDialog = MaterialAlertDialogBuilder(activity)
                .setCancelable(false)
                .setTitle("Oops! Something went wrong")
                .setMessage("We couldn't launch the app. Please check your connection and try again. If the problem persists, or try again.")
                .setNegativeButton("Exit", DialogInterface.OnClickListener(listener))
                .setNeutralButton("Retry", DialogInterface.OnClickListener(listener))
                .create().also { dialog -> dialog.show() }
        }
    }
}
