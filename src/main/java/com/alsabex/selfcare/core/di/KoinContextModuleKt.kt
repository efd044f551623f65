/*
 * Declares a Koin module, created at start, that binds the app's preference stores, session and
 * device providers and error handling to their interfaces, mostly as singles built from the
 * Android context. Koin resolves each `get` by type, so the order of declarations does not matter.
 * The server stores feed `AppConfig`, which in turn feeds `AppInfo`. Several credential,
 * notification, user and privacy stores are shared between `SessionPreferences`, `UserInfoStore`
 * and `FcmLoginDataProvider`, so all of these read and write the same instances.
 */
package com.alsabex.selfcare.core.di

import preferences.OnboardingPreferences
import com.alsabex.selfcare.SessionProvider
import com.alsabex.selfcare.data.local.application.AppVersionProviderImpl
import com.alsabex.selfcare.data.local.user.UserPreferences
import session.SessionStore as AppVersionProvider
import config.DeviceSettingsProvider
import config.AppConfig
import app.inapp.AppInfo
import app.inapp.SessionPreferences
import app.remoteconfig.LoyaltyFlashConfig
import app.remoteconfig.RemoteConfigProxy
import app.localization.LocalizationPrefs
import login.DeviceInfoProvider
import login.LoginPreference
import app.listeners5.FcmLoginDataProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import app.errors2.ServiceErrorMapper as ApiErrorParser
import app.errors2.ApiExceptionHandler
import app.loyalty.LoyaltyOnboardingController
import app.loyalty.LoyaltyOnboardingPreference
import app.loyalty.OnboardingController
import app.provider.AppDeviceDataProvider
import app.provider.AppSessionProvider
import app.provider.PreferenceProvider
import app.provider.UserInfoProvider
import device.DeviceLocaleProvider
import device.AppSettingPref
import device.NotificationPreferences
import device.PaymentPreferences
import device.PaymentSettings
import app.prefs.GlobalConfig
import app.prefs.ServerSettings
import app.credentials.AccountService
import app.credentials.CredentialsPreferences
import app.credentials.DataSync
import app.credentials.CleverTapPreferences as CredentialsStore
import app.credentials.MultiLinePreferences
import app.credentials.PrivacyPreferences
import app.credentials.TelcoUserPreferences
import device.UserGuidePreferences
import device.SecurityPreferences
import app.prefs.PersistentPrefs
import app.credentials.ProfileDataSource as UserInfoStore

/**
 * With createdAtStart, Koin builds every single here when it starts rather than on first request,
 * so a constructor that throws fails at startup.
 */
public val contextModule: Module = module(createdAtStart = true) {

    single<AppVersionProvider> {
        AppVersionProviderImpl(androidContext())
    }

    single<AppSessionProvider> {
        SessionProvider()
    }

    single<AppDeviceDataProvider> {
        AppInfo(
            androidContext(),
            get<AppConfig>(),
        )
    }

    // Each of the four stores is a single from this module, so `SessionPreferences` shares them
    // with every other consumer.
    single<PreferenceProvider> {
        SessionPreferences(
            get<CredentialsStore>(),
            get<NotificationPreferences>(),
            get<UserPreferences>(),
            get<PrivacyPreferences>(),
        )
    }

    single<ServerSettings> {
        ServerSettings(androidContext())
    }

    single<AppConfig> {
        AppConfig().apply {
            // When a key was never saved, the default passed here goes to `setBaseUrl` unchanged.
            setBaseUrl(
                get<ServerSettings>().getPreferences().getString("setting_server_subdomain", ""),
                get<ServerSettings>().getPreferences().getString("setting_server_url", "")
            )
            // Runs after `setBaseUrl` inside `apply`, on the same `ServerSettings` single that
            // supplied the URL values.
            serverSettings = get<ServerSettings>()
        }
    }

    single<CredentialsPreferences> {
        CredentialsPreferences(androidContext())
    }

    single<MultiLinePreferences> {
        MultiLinePreferences(androidContext())
    }

    single<LoginPreference> {
        // The login preference is the shared CredentialsPreferences single rather than a store of
        // its own.
        get<CredentialsPreferences>()
    }

    single<PrivacyPreferences> {
        PrivacyPreferences(androidContext())
    }

    single<UserInfoProvider> {
        // Reads through the same `CredentialsPreferences` single that also serves as
        // `LoginPreference`.
        UserInfoStore(
            get<CredentialsPreferences>(),
            get<MultiLinePreferences>()
        )
    }

    single<NotificationPreferences> {
        NotificationPreferences(androidContext())
    }

    // As a factory, each request builds a new `PushTokenService`, and its one argument is resolved
    // by type inference.
    factory { push.PushTokenService(get()) }

    // The email login screen reads nothing from its services yet.
    factory<dependency.ServiceDependency> { object : dependency.ServiceDependency {} }

    single<LocalizationPrefs> {
        LocalizationPrefs(androidContext())
    }

    single<UserPreferences> {
        UserPreferences(androidContext())
    }

    single<AppSettingPref> {
        AppSettingPref(androidContext())
    }

    single<AccountService> {
        AccountService(androidContext())
    }

    single<DataSync> {
        // Wraps the shared `AccountService` single instead of building its own.
        DataSync(get<AccountService>())
    }

    single<TelcoUserPreferences> {
        TelcoUserPreferences(androidContext())
    }

    single<UserGuidePreferences> {
        UserGuidePreferences(androidContext())
    }

    single<SecurityPreferences> {
        SecurityPreferences(androidContext())
    }

    single<PersistentPrefs> {
        PersistentPrefs(androidContext())
    }

    single<OnboardingPreferences> {
        OnboardingPreferences(androidContext())
    }

    single<DeviceInfoProvider> {
        // Gets the same `NotificationPreferences` instance that `SessionPreferences` uses.
        FcmLoginDataProvider(androidContext(), get<NotificationPreferences>())
    }

    single<CredentialsStore> {
        CredentialsStore(androidContext())
    }

    single<PaymentSettings> {
        // Callers asking for `PaymentSettings` receive the `PaymentPreferences` implementation.
        PaymentPreferences(androidContext())
    }

    single<DeviceSettingsProvider> {
        // The provider always gets this fixed code, whatever the device reports.
        DeviceLocaleProvider("cl")
    }

    single<GlobalConfig> {
        GlobalConfig(androidContext())
    }

    single<ApiExceptionHandler> {
        // Requests for `ApiExceptionHandler` resolve to the `ApiErrorParser` alias's class.
        ApiErrorParser()
    }

    // --- Onboarding ---
    single<LoyaltyOnboardingPreference> {
        LoyaltyOnboardingPreference(androidContext())
    }

    single<OnboardingController> {
        // The `bind` lets this one instance be fetched as either `OnboardingController` or
        // `LoyaltyOnboardingController`. Because it is a single, the remote-config proxy is
        // created only once.
        LoyaltyOnboardingController(
            get<LoyaltyOnboardingPreference>(),
            RemoteConfigProxy.create(LoyaltyFlashConfig::class.java)
        )
    } bind LoyaltyOnboardingController::class
}
