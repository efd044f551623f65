/*
 * Runs the launch screen: it starts a config fetch, sets crash-report and analytics values, plays
 * the logo animation and starts a Branch session, then leaves once three gates are all open. The
 * flags animationEnded, fetchDone and configLoaded are each set by their own event, and each event
 * then calls navigateWhenReady, so navigation happens on whichever finishes last. If the consent
 * feature flag is on and consent was never recorded, a ConsentWebviewFragment is added first.
 * openNextScreen records consent, starts targetIntent and finishes the activity. Config errors
 * show either a rate-limit dialog or a generic alert instead.
 */
package com.alsabex.selfcare.v2.splash

import android.animation.Animator
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.n_2
import androidx.lifecycle.Observer
import anim.SimpleAnimatorListener
import appcontext.AppContextHolder
import categories.Category
import com.airbnb.lottie.LottieAnimationView
import com.alsabex.api.retrofit.exception.RateLimitException
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.ui.activity.BaseFragmentActivity
import com.alsabex.selfcare.v2.consent.ConsentWebviewFragment
import com.alsabex.selfcare.v2.splash.viewmodel.SplashViewModel
import config.ConfigRepository
import crash.CrashReporter
import dialog.ThemedAlertDialogBuilder
import disposables.DisposableBag
import errordialog.ServerLoadErrorDialog
import io.branch.referral.Branch
import java.lang.reflect.Proxy
import launch.BranchInitListener
import logging.DebugLog
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import persistence.PreferenceStoreImpl
import pk.com.onic.R
import remoteconfig.ChatRemoteConfig
import remoteconfig.RemoteConfigProvider
import secretprefs.FeatureFlags
import secretprefs.SecretPrefsHandler
import secretprefs.SecretPrefsStore
import settings.AppSettings
import settings.SessionSettings
import signature.AppSignatureHelper
import preferences.PreferenceStore
import tracking.LaunchTracker

class LaunchActivity : BaseFragmentActivity(), ConsentWebviewFragment.ConsentListener {
    val appSettings: AppSettings by inject()
    private val userPreferences: UserPreferences by inject()
    private val sessionSettings: SessionSettings by inject()
    private val launchTracker: LaunchTracker by inject()
    /**
     * Resolved on first use, which is the chat-widget check in onCreate.
     */
    private val remoteConfig: ChatRemoteConfig by lazy {
        RemoteConfigProvider.get(ChatRemoteConfig::class.java)
    }

    // Feature flags are backed by a dynamic proxy over the preferences of the interface's @Category.
    private val featureFlags: FeatureFlags = run {
        val category = FeatureFlags::class.java.getAnnotation(Category::class.java)
        // Runs while the activity is constructed, so a FeatureFlags type without @Category makes
        // construction throw IllegalArgumentException.
        require(FeatureFlags::class.java.isInterface && category != null) {
            "Class ${FeatureFlags::class.java} is not an interface or lacks @Category annotation"
        }
        // Every FeatureFlags method call is routed through SecretPrefsHandler, backed by a store
        // for the annotation's category and keyed by the interface's simple name.
        // AppContextHolder.context must already be set when the activity is instantiated.
        val proxy = Proxy.newProxyInstance(
            AppContextHolder.context.classLoader,
            arrayOf(FeatureFlags::class.java),
            SecretPrefsHandler(
                SecretPrefsStore(AppContextHolder.context, category),
                FeatureFlags::class.java.simpleName
            )
        )
        proxy as FeatureFlags
    }
    /**
     * Cleared in onStop and disposed in onDestroy.
     */
    val disposables = DisposableBag()
    /**
     * Assigned first thing in onCreate; navigateWhenReady and openNextScreen read it, so they must
     * not run before then.
     */
    lateinit var persistentPreferences: PreferenceStore
    /**
     * animationEnded, fetchDone and configLoaded are the three gates. This class never sets
     * fetchDone or targetIntent itself; both are public, and this activity is passed to the Branch
     * listener and branch calls.
     */
    var animationEnded = false
    var fetchDone = false
    var configLoaded = false
    /**
     * While null, openNextScreen does nothing and the splash stays open.
     */
    var targetIntent: Intent? = null

    lateinit var logoView: LottieAnimationView
    /**
     * Kept so that a second rate-limit error does not stack another dialog while one is still
     * showing.
     */
    var errorDialog: ServerLoadErrorDialog? = null
    private val viewModel: SplashViewModel by inject()

    companion object {
        public const val DEFAULT_FLAG: Int = 0
    }

    // Proceeds only after the logo animation, the Branch session and the config load have all finished.
    fun navigateWhenReady() {
        // Example: the animation ends first with flags true, false, false, so nothing happens;
        // when the config later succeeds with fetchDone true, this passes.
        if (animationEnded && fetchDone && configLoaded) {
            if (featureFlags.isConsentScreenEnabled()) {
                // Defaults to true, so consent is shown on each launch until openNextScreen stores
                // false.
                if (persistentPreferences.preferences().getBoolean("show_consent_screen", true)) {
                    val consentUrls = ArrayList<String>()
                    val urls = listOf(R.string.terms_and_condition_url, R.string.privacy_policy_url)
                        .map { getString(it) }
                    for (url in urls) {
                        consentUrls.add(url)
                    }
                    // The list always holds the two resource URLs, so the fragment is added and
                    // consentShown is null only for an empty list.
                    val consentShown = supportFragmentManager.takeIf { consentUrls.isNotEmpty() }?.let { fragmentManager ->
                        val bundle = Bundle()
                        bundle.putStringArrayList("x-consent-urls", consentUrls)
                        val fragment = ConsentWebviewFragment()
                        fragment.arguments = bundle
                        fragmentManager.beginTransaction()
                            .add(R.id.clRoot, fragment, "ConsentWebviewFrag")
                            .commit()
                    }
                    if (consentShown == null) {
                        openNextScreen()
                    }
                    // Returns so that navigation waits for the consent fragment instead of leaving
                    // now.
                    return
                }
            }
            openNextScreen()
        }
    }

    override fun openNextScreen() {
        if (featureFlags.isConsentScreenEnabled()) {
            // Stored only while the consent flag is on, which stops the consent screen from
            // showing on later launches.
            persistentPreferences.putBoolean("show_consent_screen", false)
        }
        val intent = targetIntent
        if (intent != null) {
            startActivity(intent)
            // Fades between screens; finish then drops the splash from the back stack.
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        persistentPreferences = PreferenceStoreImpl(this)

        // Logged-in users keep the title bar; others get a no-title fullscreen window, which must
        // be requested before setContentView.
        val isSplashWithTitle = appSettings.isLoggedIn()
        val isForceAuth = appSettings.isForceAuth()

        val baseContext = applicationContext

        if (baseContext != null) {
            n_2.w(baseContext)
        }

        if (!isSplashWithTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        // Per-launch values are reset before the base onCreate runs.
        userPreferences.putBoolean("polling_game_view_tracked_status", false)
        appSettings.putString("link_type", null, false)
        appSettings.putString("source", null, false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        applicationContext.applicationContext
        // The app signature goes into the config fetch; its outcome arrives through the
        // configState observer below.
        val fp = AppSignatureHelper.getSignature(this, "pk.com.onic")

        viewModel.process(SplashViewModel.Action.FetchConfig(fp))

        val crashReporter = CrashReporter.getInstance()
        val chatWidgetDisabled = remoteConfig.isChatWidgetServiceDisabled()
        crashReporter.core.setCustomKey("ChatWidgetServiceDisabled", chatWidgetDisabled.toString())
        crashReporter.setCollectionEnabled(true)
        val appContext = applicationContext.applicationContext
        // The session is resolved lazily, only when this separate AppSettings reports a login, and
        // then supplies the crash-report user id.
        val appSettings2 = AppSettings(appContext)
        val session: Lazy<SessionSettings> = KoinJavaComponent.inject(SessionSettings::class.java)
        if (appSettings2.isLoggedIn()) {
            CrashReporter.getInstance().setUserId(session.value.userId())
        }

        ClevertapUtils.trackEvent("CL_APP_OPENED")
        val launchCount = launchTracker.preferences().getInt("launch_count", 0)
        // Example: a launch_count of 0 sends the first-launch event; 3 sends the regular one.
        ClevertapUtils.trackEvent(if (launchCount > 0) "CL_APP_LAUNCH_SPLASH" else "CL_APP_LAUNCH_SPLASH_FIRST")
        logoView = findViewById(R.id.imgLogo)
        // Both the normal end and a load failure open the animation gate, so a broken animation
        // cannot block navigation.
        logoView.addAnimatorListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                animationEnded = true
                navigateWhenReady()
            }
        })
        logoView.setFailureListener {
            animationEnded = true
            navigateWhenReady()
        }

        val branch = Branch.getInstance()
        // The attribution id is forwarded only when the analytics API exists and tracking is
        // enabled.
        val cleverTapApi = ClevertapUtils.cleverTapApi?.takeIf { ClevertapUtils.isTrackingEnabled() }
        cleverTapApi?.cleverTapAttributionIdentifier?.let {
            branch.u("\$/clevertap_attribution_id", it)
        }

        var branchListener = BranchInitListener(this, isSplashWithTitle, isForceAuth)

        branch.s(getIntent().getData(), this)
        branch.l(branchListener, this)

        // Bound to this activity's lifecycle. Only Success opens the config gate; after an Error,
        // configLoaded stays false and navigateWhenReady never gets past its check.
        viewModel.configState.observe(this, Observer {
            val s = "Config Response: $it"
            val args: Array<Any> = arrayOf<Any>()
            DebugLog.tree.debug(s, *args)
            if (it is ConfigRepository.State.Success) {
                configLoaded = true
                navigateWhenReady()
            } else if (it is ConfigRepository.State.Error) {
                val error = it.throwable
                if (error is RateLimitException) {
                    val errorResponse = error.response
                    val isDialogShow = errorDialog?.dialog?.isShowing ?: false
                    // The dialog is added only in the foreground and only when no earlier dialog
                    // is showing; commitAllowingStateLoss lets the commit run even after the state
                    // has been saved.
                    if (isInForeground() && !isDialogShow) {
                        val dialog = ServerLoadErrorDialog()
                        val bundle = Bundle()
                        bundle.putParcelable("dialog_data_key", errorResponse)
                        dialog.arguments = bundle
                        errorDialog = dialog

                        val fTransaction = getSupportFragmentManager().beginTransaction()
                        fTransaction.add(dialog, "SeverLoadErrorDialog")
                        fTransaction.commitAllowingStateLoss()
                    }

                } else {
                    // The OK listener has no body, and the alert cannot be cancelled by tapping
                    // outside it.
                    val dialogInterface =
                        DialogInterface.OnClickListener { dialog, which -> }

                    ThemedAlertDialogBuilder(this, 0)
                        .setCancelable(false)
                        .setTitle("Error")
                        .setMessage("Oops! Something went wrong")
                        .setPositiveButton("OK", dialogInterface)
                        .create()
                        .show()
                }
            }
        })
    }

    /**
     * Disposes the subscription bag after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Clears the subscription bag each time the activity stops.
     */
    override fun onStop() {
        super.onStop()
        disposables.clear()
    }
}
