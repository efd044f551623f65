/*
 * Boots the Android process and wires the app's services. onCreate runs in a fixed order: it makes
 * sure a TLS security provider exists, starts Koin, then sets up Firebase, analytics, support
 * chat, lifecycle observers, a sound effect and a response cache, and finally starts a data sync.
 * The analytics that depend on remote config (clickstream V2, CleverTap, NewRelic) are built in
 * refresh. refresh runs when remote config is ready, and again on the main thread after
 * registration. When the backend refuses the user or the session can't be read, the user data is
 * cleared and the app restarts at the intro screen.
 */
package com.alsabex.selfcare

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import app.analytics.EventTracker
import com.alsabex.cache.CacheManager
import com.alsabex.instrumentation.PageInstrumentationDispatcher
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.alsabex.instrumentation.newrelic.NewRelicUtil
import com.alsabex.selfcare.zendesk.lifecycle.ZDAppLifecycleObserver
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.newrelic.agent.android.NewRelic
import com.zendesk.logger.Logger
import api.logging.BatchLogService
import app.provider.CompositeProvider
import com.alsabex.fbrc.RemoteConfigConsumer
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.ui.activity.HomeIntroScreen
import event.UserInvalidListener
import session.SessionErrorHandler
import session.SessionListener
import gq.Logger2
import config.AppConfig
import com.alsabex.cache.clearCache
import app.remoteconfig.ClickstreamConfig
import app.remoteconfig.Refreshable
import app.remoteconfig.RemoteConfigProxy
import io.branch.referral.Branch
import io.reactivex.internal.functions.Functions
import io.reactivex.plugins.RxJavaPlugins
import l5.FirebaseRemoteConfigProvider
import app.handler.Analytics2
import m5.PageInstrumentationSource
import mi.CrashReporter
import preferences.SharedPreferencesStore as CategoryPreferences
import preferences.CategoryProxyHandler
import preferences.FeatureFlags
import oe.ChatConfigurator
import oe.SupportConfigurator
import oe.SupportHolder
import okhttp3.logging.HttpLoggingInterceptor
import org.conscrypt.Conscrypt
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.java.KoinJavaComponent
import instrumentation.ClickstreamHolder
import preferences2.Category
import supportapi.SupportSettingsApi as ChatDataProvider
import supportapi.ZendeskConfig as SupportDataProvider
import supportapi.UserProvider as UserDataProvider
import supportapi.ZendeskSettings as ZdRemoteConfigDataProvider
import pk.com.onic.R
import app.clickstream.ClickstreamManager
import re.ActivityCallbacks
import analytics.viewmodel.ApplicationHolder
import analytics.viewmodel.ClickstreamViewModel
import analytics.viewmodel.SettingsViewModel2
import analytics.viewmodel.TrackingViewModel
import app.core.SoundLoadTask
import app.core.SoundPlayer
import app.provider.AppSessionProvider
import instrumentation.SharedInstanceHolder
import cache.io.CacheDirectory
import x5.AnalyticsManager
import app.credentials.AccountService
import app.credentials.CredentialsPreferences
import app.credentials.DataSync
import app.http.PassThroughInterceptor
import java.io.File
import java.lang.reflect.Proxy
import java.security.Security
import java.util.Objects
import com.alsabex.instrumentation.di.instrumentationCoreModule as instrumentationModule
import com.alsabex.localization.data.di.localizationModule
import com.alsabex.selfcare.core.cache.cacheModule
import com.alsabex.selfcare.core.di.contextModule
import com.alsabex.selfcare.core.di.dataSourceModule
import com.alsabex.selfcare.core.di.domainModule
import com.alsabex.selfcare.core.di.firebaseModule
import com.alsabex.selfcare.core.di.gsonModule
import com.alsabex.selfcare.core.di.instrumentationImplModule
import com.alsabex.selfcare.core.di.networkModule
import com.alsabex.selfcare.core.di.repoModule
import com.alsabex.selfcare.core.di.retrofitModule
import com.alsabex.selfcare.core.di.koinRollingLoggerModule as rollingLoggerModule
import com.alsabex.selfcare.core.di.SNSSingInModule as snsSignInModule
import com.alsabex.selfcare.core.di.vmModule as viewModelModule
import com.alsabex.selfcare.core.di.zendeskModule
import com.alsabex.selfcare.core.di.controller.appControllerModule
import com.alsabex.selfcare.core.di.controller.coroutineDispatcherModule
import com.alsabex.selfcare.noncircles.ui.multiwidget.di.multiWidgetModule
import com.alsabex.selfcare.v2.faq.di.sendEmailTicketModule
import com.alsabex.selfcare.v2.notif.di.notifModule as notificationModule
import com.alsabex.selfcare.v2.quiltV2.di.quiltAccmngModule

open class AmApplication : Application(), SessionListener, Refreshable, UserInvalidListener, RemoteConfigConsumer,
    SessionErrorHandler {

    /**
     * Static handles to the application object. The init block fills them when the object is
     * constructed, so they are set before attachBaseContext and onCreate run. Because they are
     * lateinit, reading them before construction throws UninitializedPropertyAccessException.
     */
    companion object Holder {

        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        lateinit var instance: AmApplication

        @JvmStatic
        fun appContext(): Context = context

        @JvmStatic
        fun getAppContext(): Context = context

        @JvmStatic
        fun application(): AmApplication = instance
    }

    /**
     * The properties delegated to inject() resolve from Koin when first read, so none of them may
     * be touched before startKoin runs in onCreate.
     */
    val loginPreference: CredentialsPreferences by inject()

    val userSession: Analytics2 by inject()
    private val dataSync: DataSync by inject()
    private val lifecycleObserver: AppSessionProvider by inject()
    private val firebaseRemoteConfig: FirebaseRemoteConfig by inject()
    private val logger: logging.Logger2.Tree by inject()
    private val inAppConfig: AppConfig by inject()

    private val featureFlags by lazy {
        val category = FeatureFlags::class.java.getAnnotation(Category::class.java)
        require(FeatureFlags::class.java.isInterface && category != null) {
            "Class ${FeatureFlags::class.java} is not an interface or lacks @Category annotation"
        }
        val proxy = Proxy.newProxyInstance(
            androidx.navigation.AppContextHolder.context.classLoader,
            arrayOf(FeatureFlags::class.java),
            CategoryProxyHandler(
                CategoryPreferences(androidx.navigation.AppContextHolder.context, category),
                FeatureFlags::class.java.simpleName
            )
        )
        proxy as FeatureFlags
    }

    init {
        instance = this
        context = this
    }

    /**
     * Rebuilds the analytics that depend on remote config. It can run more than once, from
     * onRemoteConfigReady and from postRegistration, so each run replaces the dispatcher, the
     * clickstream manager and the NewRelic setup instead of adding to them.
     */
    override fun refresh() {

        // The proxy is created only when it is first read, as remoteConfig below.
        val clickstreamV2RC by lazy {
            RemoteConfigProxy.create(ClickstreamConfig::class.java)
        }

        val holder = ApplicationHolder(this)

        // Page instrumentation events go through this dispatcher, which is built from the batch
        // log service and the composite provider resolved from Koin.
        PageInstrumentationSource.dispatcher = PageInstrumentationDispatcher(
            holder.application,
            get<BatchLogService>(),
            get<CompositeProvider>()
        )
        Logger2.root.log("initialized")

        val clickstreamV2 = ClickstreamViewModel(holder.application)
        clickstreamV2.initialized = false
        val remoteConfig = clickstreamV2RC
        val versionCode = loginPreference.getAppVersionCode()
        // a negative minimum version means no version restriction
        val minVersion = remoteConfig.clickstreamV2?.minSupportedVersion ?: -1
        // Clickstream V2 is enabled only when the local feature flag, the remote flag and the
        // version check all pass. For example, versionCode 120 with minSupportedVersion 125 gives
        // false. With no clickstreamV2 config, minVersion is -1, so the version check passes for
        // any versionCode.
        clickstreamV2.enabled = featureFlags.isClickstreamV2Enabled() &&
            remoteConfig.isClickstreamV2Enabled &&
            (versionCode >= minVersion || minVersion < 0)
        clickstreamV2.region = "cl"
        clickstreamV2.endpoint = inAppConfig.clickstreamV2Url

        // Any ClickstreamManager left over from an earlier refresh is removed first, so repeated
        // runs don't stack trackers.
        ClevertapUtils.trackers.removeAll { it is ClickstreamManager }
        // A manager is built and registered only when the feature is enabled and the URL isn't the
        // literal "invalid". In every other case the holder gets null; the "invalid" case also
        // logs an error naming the region.
        val clickstreamManager = if (clickstreamV2.enabled && clickstreamV2.endpoint != "invalid") {
            val manager = ClickstreamManager(
                holder.application,
                get<CompositeProvider>(),
                get<PassThroughInterceptor>(),
                get<HttpLoggingInterceptor>(),
                clickstreamV2.initialized,
                clickstreamV2.region,
                clickstreamV2.endpoint
            )
            ClevertapUtils.trackers.add(manager)
            manager
        } else {
            if (clickstreamV2.endpoint == "invalid") {
                Logger2.tag("ClickstreamV2")
                    .error("Clickstream V2 URL for ${clickstreamV2.region} is invalid!")
            }
            null
        }
        ClickstreamHolder.manager = clickstreamManager

        // CleverTap is set up only when its feature flag is on. The tracking model's enabled flag
        // is set to false before it is handed to setup.
        if (featureFlags.isFeatureClevertapEnabled()) {
            val tracking = TrackingViewModel(holder.application)
            tracking.enabled = false
            ClevertapUtils.setup(holder.application, tracking)
        }

        // NewRelicUtil.context is always set. The agent starts with the token from the app config,
        // and receives the composite provider, only while the settings model reports active.
        val settings = SettingsViewModel2(holder.application)
        settings.active = true
        settings.label = inAppConfig.NEW_RELIC_KEY
        val app = holder.application
        val disabled = !settings.active
        val configKey = settings.label
        NewRelicUtil.context = app.applicationContext
        if (!disabled) {
            NewRelicUtil.disabled = disabled
            NewRelic.withApplicationToken(configKey).start(app)
            NewRelicUtil.instrumentationData = get<CompositeProvider>()
        }
    }

    /**
     * Called once remote config values are available, so refresh reads fresh flags and versions.
     */
    override fun onRemoteConfigReady() {
        refresh()
    }

    /**
     * The backend refused the signed-in user: the user data is cleared and the app starts again at
     * the intro screen, which tells the user the session has ended.
     */
    override fun onForbidden() {
        get<UserPreferences>().clearAllUserData()
        // The activity is started from the application context, so FLAG_ACTIVITY_NEW_TASK is
        // required. CLEAR_TASK removes the existing activities, leaving only the intro screen,
        // which receives logout_user set to true.
        startActivity(
            Intent(this, HomeIntroScreen::class.java)
                .putExtra("logout_user", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    /**
     * The stored session of a signed-in user can't be read: the user has to sign in again. Without
     * a signed-in user there is no session to read, and nothing to do.
     */
    override fun onSessionError() {
        if (loginPreference.isRegistered) onForbidden()
    }

    /**
     * MultiDex is installed here, before onCreate, so classes in secondary dex files can be loaded
     * by everything that follows.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Posting to the main looper makes refresh run later on the main thread, even when
     * registration finishes on another thread.
     */
    override fun postRegistration() {
        val myHandler = Handler(Looper.getMainLooper())
        myHandler.post(::refresh)
    }

    /**
     * Synchronized because it is called from onCreate and again from setupRegistration. It logs
     * the stored country ISO and sets the Branch identity to the stored user key.
     */
    @Synchronized
    fun initBranch() {
        val preference = loginPreference
        val countryIso = preference.getCountryIso()
        val userKey = preference.getUserKey()
        Logger2.tag("AmApplication").log("onCreate: sCountryIso=%s", countryIso.takeUnless { it.isEmpty() }.orEmpty())
        // Branch object
        Branch.getInstance(this).setIdentity(userKey)
    }

    /**
     * Runs the steps that follow a completed registration, in order. It updates the Branch
     * identity, sets the crash reporter hash (only for a registered user), refreshes the user
     * session and checks AnalyticsManager's common object. It then tracks the registration event,
     * initializes and syncs CleverTap, and clears the response cache last.
     */
    fun setupRegistration() {
        initBranch()
        val app = applicationContext.applicationContext

        val preference: CredentialsPreferences = CredentialsPreferences(app)
        val accountService = KoinJavaComponent.inject<AccountService>(AccountService::class.java)
        if (preference.isRegistered) {
            CrashReporter.getInstance().setHash(accountService.value.hash)
        }

        userSession.refresh()
        // requireNonNull throws NullPointerException when the common analytics object is missing,
        // which stops the remaining registration steps.
        Objects.requireNonNull(AnalyticsManager.instance.common)
        Logger2.tag("AnalyticsManagerCommon").log("trackRegistration")
        EventTracker.trackEvent("registrationDone", "Registration", "Registration Done", "", 0)
        ClevertapUtils.initialize()
        ClevertapUtils.sync()
        clearCache(applicationContext)
    }

    /**
     * Called once from onCreate. Koin logging is INFO in debug builds and off otherwise. Every
     * module the app resolves from must be in this list, or get and inject fail at runtime.
     */
    private fun startKoin(debug: Boolean) {
        org.koin.core.context.startKoin {
            androidLogger(if (debug) Level.INFO else Level.NONE)
            androidContext(this@AmApplication)
            modules(
                listOf(
                    rollingLoggerModule,
                    appControllerModule,
                    gsonModule,
                    networkModule,
                    retrofitModule,
                    localizationModule,
                    contextModule,
                    dataSourceModule,
                    domainModule,
                    firebaseModule,
                    repoModule,
                    viewModelModule,
                    notificationModule,
                    instrumentationModule,
                    instrumentationImplModule,
                    multiWidgetModule,
                    cacheModule,
                    zendeskModule,
                    quiltAccmngModule,
                    com.alsabex.quilt.di.quiltModule,
                    snsSignInModule,
                    sendEmailTicketModule,
                    coroutineDispatcherModule
                )
            )
        }
    }

    override fun onCreate() {
        super.onCreate()

        try {
            // Play services updates the platform security provider. If that fails, a Conscrypt
            // provider is inserted at position 1 so it takes precedence for TLS.
            ProviderInstaller.installIfNeeded(this)
        } catch (e: Exception) {
            e.printStackTrace()
            val tlsProvider = Conscrypt.newProviderBuilder().setName("ConscryptInternal").build()
            Security.insertProviderAt(tlsProvider, 1)
        }
        // Must be set before featureFlags is first read, because the proxy's class loader and
        // preference store come from this context.
        androidx.navigation.AppContextHolder.context = this

        // Koin must start before any injected property is read; firebaseRemoteConfig is the first,
        // a few lines below.
        startKoin(false)

        // the sender id from the resources is replaced by the one from the app config
        val options = FirebaseOptions.Builder(FirebaseOptions.fromResource(this)!!)
            .setGcmSenderId(AppConfig.SENDER_ID)
            .build()
        // The !! above throws NullPointerException if the Firebase resource values are missing.
        // FirebaseApp must be initialized before the injected FirebaseRemoteConfig is handed to
        // RemoteConfigProxy.
        FirebaseApp.initializeApp(this, options)
        RemoteConfigProxy.provider = FirebaseRemoteConfigProvider(firebaseRemoteConfig)
        RemoteConfigProxy.loginPreference = loginPreference

        val instrumentation = ApplicationHolder(this)
        // EventTracker gets Firebase Analytics and the shared clickstream instance before any
        // event is tracked.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(instrumentation.application)
        EventTracker.firebaseAnalytics = firebaseAnalytics
        EventTracker.clickstream = SharedInstanceHolder
        Logger2.root.log("initialized")

        // The injected AppSessionProvider is cast to LifecycleObserver; if the bound instance
        // doesn't implement it, the cast throws ClassCastException.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver as LifecycleObserver)
        Branch.getAutoInstance(this)

        Logger.setLoggable(true)
        // The four providers are stored in SupportHolder first, because the configurators and the
        // activity callbacks below read them from there.
        SupportHolder.chatDataProvider = get<ChatDataProvider>()
        SupportHolder.supportDataProvider = get<SupportDataProvider>()
        SupportHolder.userDataProvider = get<UserDataProvider>()
        SupportHolder.zdRemoteConfigDataProvider = get<ZdRemoteConfigDataProvider>()
        SupportHolder.support = SupportConfigurator(
            this, SupportHolder.supportDataProvider, SupportHolder.userDataProvider
        )
        SupportHolder.chat = ChatConfigurator(this, SupportHolder.chatDataProvider)
        registerActivityLifecycleCallbacks(
            ActivityCallbacks(
                applicationContext,
                SupportHolder.chatDataProvider,
                SupportHolder.userDataProvider,
                SupportHolder.zdRemoteConfigDataProvider
            )
        )
        // A second process observer handles the support SDK's app foreground and background
        // events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ZDAppLifecycleObserver(this))
        // load sound effects
        SoundPlayer.SoundPlayerHolder.instance.let { player ->
            player.context = this
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val maxStreams = 1
            // One stream on the notification channel, so only one instance of the effect plays at
            // a time. The sound is loaded through the player's handler instead of inside onCreate.
            val soundPool = SoundPool(maxStreams, AudioManager.STREAM_NOTIFICATION, 0)
            player.soundPool = soundPool
            player.soundResId = R.raw.bzz_sound
            player.handler.post(SoundLoadTask(player))
        }
        // Branch was created by getAutoInstance above, so the identity can now be set.
        initBranch()
        // RxJava errors that can't be delivered to a subscriber are dropped instead of going to
        // the default handler, which would crash the process.
        RxJavaPlugins.setErrorHandler(Functions.emptyConsumer())

        // Cached responses live in their own folder inside the app's cache directory.
        CacheManager.filesystem = CacheDirectory(File(cacheDir, "circles_response_cache"))

        try {
            // A failure to start the sync is logged, and its message, when present, is reported as
            // a handled exception; onCreate still completes.
            dataSync.SyncTask().execute()
        } catch (e: Exception) {
            Logger2.root.exception(e)
            e.message?.let {
                CrashReporter.getInstance().logHandledException(it)
            }
        }
    }
}
