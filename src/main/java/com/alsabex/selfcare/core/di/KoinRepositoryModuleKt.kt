/*
 * Registers repository and API-holder classes with Koin, mostly wrapping a single API interface
 * resolved from the container. Most definitions are factories, so each lookup builds a new object.
 * PaymentOptionApiHolder, ConsentManager and LocalizationSdk are singles, so one instance is
 * shared by every consumer. TelcoRepositoryV4 is assembled from several holders defined here, plus
 * a LoginFlags object created through a reflective proxy. Every get call needs its type registered
 * in a module loaded into the same Koin application, or resolution fails when the definition runs.
 */
package com.alsabex.selfcare.core.di

import androidx.navigation.AppContextHolder as ApplicationContextHolder
import app.flags.LoginFlags
import preferences.CategoryProxyHandler
import preferences.SharedPreferencesStore as CategoryStore
import preferences2.Category
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import java.lang.reflect.Proxy

/**
 * Nothing is built when the module is created; each lambda runs only when its type is requested.
 */
val repoModule: Module =
    module {
        factory {
            referral.QuiltApiHolder(
                get<app.mapping.QuiltApi>(),
            )
        }
        factory {
            app.user.UserServiceHolder(
                get<app.network2.UserServiceApi>(),
            )
        }
        factory {
            app.apiholder.RoamingApiHolder(
                get<app.api.RoamingApi>(),
            )
        }
        factory {
            app.promocode.ui.RewardsController(
                get<app.api.RewardsApi>(),
            )
        }
        factory {
            app.rewards.RewardRepository(
                get<com.alsabex.selfcare.data.datasources.remote.RewardsRemoteDataSource>(),
            )
        }
        factory {
            app.listeners4.SettingsApiHolder(
                get<app.api.SettingsApi>(),
            )
        }
        factory {
            com.alsabex.selfcare.repo.network.profile.ProfileRepository(
                get<app.profile.api.ProfileImageApi>(),
            )
        }
        factory {
            app.listeners4.PromotionsApiHolder(
                get<app.api.PromotionsApi>(),
            )
        }
        factory {
            app.listeners4.AccountApiHolder(
                get<app.api.AccountApiV4>(),
            )
        }
        factory {
            com.alsabex.selfcare.core.repository.BillsRepository(
                get<app.bills.BillsApi>(),
            )
        }
        factory {
            app.listeners4.ProfileApiHolder(
                get<app.api.ProfileV4Api>(),
            )
        }
        factory {
            // Needs three dependencies; UserHelpApi is also injected into FaqRepo below.
            com.alsabex.selfcare.help.repo.HelpRepository(
                get<app.help.UserHelpApi>(),
                get<app.state.ApplicationLock>(),
                get<app.credentials.CredentialsPreferences>(),
            )
        }
        // TelcoRepositoryV4 is registered only under HttpTransportManager, so consumers must
        // request that type, not the concrete class.
        factory<app.transport.HttpTransportManager> {
            // Its holder and BillsRepository arguments resolve through the factories above, so
            // each TelcoRepositoryV4 gets freshly built instances of them.
            com.alsabex.selfcare.core.repository.TelcoRepositoryV4(
                get<app.listeners4.PromotionsApiHolder>(),
                get<app.apiholder.RoamingApiHolder>(),
                get<app.listeners4.SettingsApiHolder>(),
                get<app.listeners4.ProfileApiHolder>(),
                get<app.listeners4.AccountApiHolder>(),
                get<app.network2.UserServiceApi>(),
                get<com.alsabex.selfcare.core.repository.BillsRepository>(),
                get<app.connection.ConnectionHandler>(),
                get<login.LoginPreference>(),
                run {
                    // LoginFlags is read through a proxy backed by the preferences of its @Category
                    val category = LoginFlags::class.java.getAnnotation(Category::class.java)
                    // The check runs on every resolution, not at startup; if it fails, require
                    // throws IllegalArgumentException and building the repository fails.
                    require(LoginFlags::class.java.isInterface && category != null) {
                        "Class ${LoginFlags::class.java} is not an interface or lacks @Category annotation"
                    }
                    // A new proxy is created on each resolution, using the application context's
                    // class loader. Calls on the LoginFlags interface go to CategoryProxyHandler,
                    // which is backed by a store for the annotated category.
                    Proxy.newProxyInstance(
                        ApplicationContextHolder.context.classLoader,
                        arrayOf(LoginFlags::class.java),
                        CategoryProxyHandler(
                            CategoryStore(ApplicationContextHolder.context, category),
                            LoginFlags::class.java.simpleName,
                        ),
                    ) as LoginFlags
                },
            )
        }
        // This class is distinct from app.listeners4.SettingsApiHolder. The bind lets callers
        // resolve it as either its own type or ISettingsRepo.
        factory {
            app.apiholder.SettingsApiHolder(
                get<app.api.AccountApiV4>(),
                get<app.api.SettingsApi>(),
                get<app.api.SettingsAddonApi>(),
            )
        } bind app.apiholder.ISettingsRepo::class
        factory {
            subscription2.SubscriptionController(
                get<subscription2.SubscriptionApi>(),
            )
        }
        factory {
            app.loyalty2.LoyaltyRepository(
                get<app.loyalty2.LoyaltyApi>(),
            )
        }
        // A single: the first resolution creates it, and later lookups return that same instance.
        single {
            app.apiholder.PaymentOptionApiHolder(
                get<app.api.DeactivatedInstrumentApi>(),
            )
        }
        // Also a single, so ConsentManager is shared wherever it is injected.
        single {
            app.consent2.ConsentManager(
                get<app.api.ConsentApi>(),
            )
        }
        factory {
            com.alsabex.selfcare.v2.faq.repo.FaqRepo(
                get<app.help.UserHelpApi>(),
                get<app.helpcenter.api.HelpCenterApi>(),
            )
        }
        factory {
            com.alsabex.selfcare.v2.usagelogs.repo.UsageLogsRepo(
                get<usagelogs.UsageLogsApi>(),
            )
        }
        factory {
            com.alsabex.selfcare.v2.tax.repo.CalveViaRepository(
                get<app.tax.CalveViaApi>(),
            )
        }
        factory {
            com.alsabex.selfcare.v2.splash.data.repo.SplashRepository(
                get<app.splash.SplashApiService>(),
                get<app.prefs.GlobalConfig>(),
            )
        }
        // RewardRepository comes from the factory above, so each RewardViewModelSource gets its
        // own repository instance.
        factory {
            reward2.RewardViewModelSource(
                get<app.rewards.RewardRepository>(),
            )
        }
        // A single, so every consumer shares one LocalizationSdk built from the resolved
        // SettingsProvider.
        single {
            com.alsabex.localization.LocalizationSdk(
                get<app.settings.SettingsProvider>(),
            )
        }
    }
