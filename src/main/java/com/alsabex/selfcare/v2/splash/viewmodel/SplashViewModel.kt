/*
 * Runs splash startup: a CallAllLaunchApi action fetches and saves the global config, builds a
 * language request from the saved language code, initialises the localization SDK with it, and
 * reports the outcome through mutableResult or postError. The chain works on the io scheduler and
 * delivers on the main thread. The boolean fields record how far startup got. CrashReporter logs
 * and keys trace each step.
 */
package com.alsabex.selfcare.v2.splash.viewmodel

import androidx.navigation.AppContextHolder
import com.alsabex.localization.LocalizationSdk
import com.alsabex.selfcare.data.local.user.UserPreferences
import com.alsabex.selfcare.v2.splash.data.repo.SplashRepository
import io.reactivex.schedulers.Schedulers
import language.SupportedLanguageRequest
import app.remoteconfig.CrashlyticsAbTestConfig
import app.remoteconfig.MaintenanceBannerConfig
import app.remoteconfig.RemoteConfigProxy
import io.reactivex.android.schedulers.AndroidSchedulers
import app.localization.LocalizationPrefs
import mi.CrashReporter
import preferences2.Category
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import preferences.FeatureFlags
import preferences.SharedPreferencesStore as CategoryPreferences
import preferences.CategoryProxyHandler
import app.viewmodel.ResultViewModel
import app.viewmodel.ResultViewModel.Result2
import app.prefs.PersistentPrefs
import app.credentials.CredentialsPreferences
import app.credentials.TelcoUserPreferences
import device.UserGuidePreferences

class SplashViewModel(
    private val splashRepository: SplashRepository,
    private val localizationSdk: LocalizationSdk,
    private val localizationPreferences: LocalizationPrefs,
    val credentialsPreferences: CredentialsPreferences,
    val userPreferences: UserPreferences,
    private val telcoUserPreferences: TelcoUserPreferences,
    val userGuidePreferences: UserGuidePreferences

) : ResultViewModel<SplashViewModel.Action2>() {

    /**
     * Both remote-config proxies are created on first access, not at construction.
     */
    val remoteConfig: CrashlyticsAbTestConfig by lazy {
        RemoteConfigProxy.create(CrashlyticsAbTestConfig::class.java)
    }
    val remoteConfigSettings: MaintenanceBannerConfig by lazy {
        RemoteConfigProxy.create(MaintenanceBannerConfig::class.java)
    }
    /**
     * handleAction declares its own local appId, so this field is not written there; logError
     * reports it as an empty string while it is null.
     */
    var appId: String? = null
    lateinit var persistentPreferences: PersistentPrefs
    var configFetched = false
    var apiCalled = false
    val featureFlags: FeatureFlags = run {
        val category = FeatureFlags::class.java.getAnnotation(Category::class.java)
        require(FeatureFlags::class.java.isInterface && category != null) {
            "Class ${FeatureFlags::class.java} is not an interface or lacks @Category annotation"
        }
        // Backs the annotated flag interface with a dynamic proxy
        Proxy.newProxyInstance(
            AppContextHolder.context.classLoader,
            arrayOf(FeatureFlags::class.java),
            CategoryProxyHandler(
                CategoryPreferences(AppContextHolder.context, category),
                FeatureFlags::class.java.simpleName
            )
        ) as FeatureFlags
    }
    var localizationSuccessful = false

    /** Set once the deep-link session has answered. */
    @JvmField
    var deepLinkHandled = false

    /** Set when the logo animation could not be shown. */
    @JvmField
    var initFailed = false

    override fun handleAction(action: Action2) {
        when (action) {
            is Action2.CallAllLaunchApi -> {
                val appId = action.appId
                logMessage("Initiating API call for appId: $appId")
                setCrashKey("app_id", appId)

                // retry(1) and timeout sit before flatMap: a failed fetch is re-run once, saving
                // the config again if it then succeeds. The 20-second limit covers both attempts
                // together but not the SDK initialisation. If the fetch completes empty, map and
                // flatMap are skipped, and neither handler runs.
                addDisposable(
                    splashRepository.fetchAndSaveGlobalConfig()
                        .map { response ->
                            logMessage("Fetched global config for appId: $appId")
                            // Set on the io thread, and only after a successful fetch, so it can
                            // be true even when localization later fails.
                            configFetched = true
                            // A blank stored code becomes null, so the request carries no language
                            // code.
                            val languageCode =
                                localizationPreferences.getLanguageCode().takeIf { it.isNotBlank() }
                            SupportedLanguageRequest(
                                appId = appId,
                                languageCode = languageCode
                            )
                        }
                        .retry(1)
                        .timeout(20, TimeUnit.SECONDS)
                        .flatMap { supportedLanguageRequest ->
                            localizationSdk.initLocalizationSdk(supportedLanguageRequest)
                                .doOnSubscribe {
                                    // Logged only when the SDK call is subscribed, which happens
                                    // after the config step has succeeded.
                                    logMessage("Initializing Localization SDK with request: $supportedLanguageRequest")
                                }
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(::onLocalizationSuccess, ::onLocalizationError)
                )
            }
        }
    }

    /**
     * Besides the message, attaches the credentials preferences string and appId as crash keys,
     * then records the throwable as an exception.
     */
    fun logError(message: String?, throwable: Throwable) {
        CrashReporter.getInstance().apply {
            log(message)
            setCrashKey("credentialsPreferences", credentialsPreferences.toString())
            setCrashKey("AppId", appId ?: "")
            recordException(throwable)
        }
    }

    private fun logMessage(message: String) {
        CrashReporter.getInstance().log(message)
    }


    private fun setCrashKey(key: String, value: String?) {
        CrashReporter.getInstance().setCrashKey(key, value)
    }

    /**
     * first is the language code saved as the current language. A non-null second is recorded as
     * an exception, but success still proceeds.
     */
    private fun onLocalizationSuccess(translations: Pair<String, String?>) {
        localizationPreferences.setLanguage(translations.first)
        logMessage("Localization successful. Language code: ${translations.first}")
        translations.second?.let { logError("Localize Api data is not available", Throwable(it)) }
        localizationSuccessful = true
        apiCalled = true
        // Emits a Data whose payload is itself Data(true).
        mutableResult.value = Result2.Data(Result2.Data(true))
    }

    /**
     * On failure, localizationSuccessful and apiCalled stay unchanged; the error is recorded
     * before it is posted to observers.
     */
    private fun onLocalizationError(e: Throwable) {
        logError("Localization failed", e)
        postError(e)
    }


    /**
     * CallAllLaunchApi is the only subtype, so the when in handleAction covers every action.
     */
    sealed class Action2 {
        data class CallAllLaunchApi(val appId: String) : Action2()
    }
}
