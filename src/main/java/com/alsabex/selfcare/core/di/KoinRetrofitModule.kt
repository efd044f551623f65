/*
 * Registers the networking setup in a Koin module: every definition is a factory, so each
 * injection builds a new Retrofit.Builder, Retrofit and service proxy. A shared builder carries
 * the RxJava2 call adapter, the wrapped-response converter and an https base URL taken from the
 * app config. Two named Retrofit variants, "dashboard" and "base", both use the "api_client"
 * OkHttp client and add their own converters. Every service interface is then created from one of
 * these two variants.
 */
package com.alsabex.selfcare.core.di

import app.api.AccountApiV4
import app.api.ConsentApi
import app.api.DeactivatedInstrumentApi
import app.api.NotificationApi
import app.api.ProfileV4Api
import app.api.PromotionsApi
import app.api.RewardsApi
import app.api.RoamingApi
import app.api.SettingsApi
import config.AppConfig as InAppConfig
import converter.WrappedResponseConverterFactory
import io.reactivex.schedulers.Schedulers
import app.loyalty2.LoyaltyApi
import app.mapping.QuiltApi
import app.network2.UserServiceApi
import order.api.OrderCancelApi
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import app.profile.api.ProfileImageApi
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import subscription2.SubscriptionApi
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import com.google.gson.Gson

val retrofitModule = module {

    // Calls made through adapted services are subscribed on the RxJava io scheduler. The factory
    // is also bound as CallAdapter.Factory, so it resolves by that type too.
    factory { RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()) } bind CallAdapter.Factory::class

    // Plain Gson converter with default settings, also resolvable as Converter.Factory; only the
    // "dashboard" Retrofit uses this instance.
    factory<GsonConverterFactory> {
        GsonConverterFactory.create()
    } bind Converter.Factory::class

    factory<ScalarsConverterFactory> {
        ScalarsConverterFactory.create()
    } bind Converter.Factory::class

    factory {
        val builder = Retrofit.Builder()
            .addCallAdapterFactory(get<RxJava2CallAdapterFactory>())
            .addConverterFactory(WrappedResponseConverterFactory())
        // Scheme, slashes and spaces are stripped so that only a host name reaches
        // HttpUrl.Builder.host(). The scheme is always https, and the port comes from
        // the server settings rather than from the configured URL.
        builder.baseUrl(
            HttpUrl.Builder().scheme("https")
                .host(
                    // the configured server URL is reduced to a bare host name
                    get<InAppConfig>().serverUrl
                        .replace("https://", "")
                        .replace("http://", "")
                        .replace("/", "")
                        .replace(" ", "")
                ).port(get<InAppConfig>().serverPort).build()
        )
    }

    // Converters are tried in this order: wrapped response, default Gson, then scalars.
    factory(named("dashboard")) {
        get<Retrofit.Builder>()
            .client(get<OkHttpClient>(named("api_client")))
            .addConverterFactory(get<GsonConverterFactory>())
            .addConverterFactory(get<ScalarsConverterFactory>())
            .build()
    }

    // Uses the Gson instance from the container, so any adapters configured on it apply to every
    // service built from "base".
    factory(named("base")) {
        get<Retrofit.Builder>()
            .client(get<OkHttpClient>(named("api_client")))
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .build()
    }


    // Each injection of a service below resolves a fresh "base" Retrofit, so nothing is shared
    // between service instances.
    factory {
        get<Retrofit>(named("base")).create(ProfileImageApi::class.java)
    }

    factory { get<Retrofit>(named("base")).create(SubscriptionApi::class.java) }

    factory { get<Retrofit>(named("base")).create(LoyaltyApi::class.java) }

    factory { get<Retrofit>(named("base")).create(DeactivatedInstrumentApi::class.java) }

    factory { get<Retrofit>(named("base")).create(ConsentApi::class.java) }

    factory { get<Retrofit>(named("base")).create(SettingsApi::class.java) }

    // RoamingApi is the only service built on the "dashboard" variant and its scalars converter.
    factory { get<Retrofit>(named("dashboard")).create(RoamingApi::class.java) }

    factory { get<Retrofit>(named("base")).create(NotificationApi::class.java) }

    factory { get<Retrofit>(named("base")).create(ProfileV4Api::class.java) }

    factory { get<Retrofit>(named("base")).create(RewardsApi::class.java) }

    factory { get<Retrofit>(named("base")).create(UserServiceApi::class.java) }

    factory { get<Retrofit>(named("base")).create(AccountApiV4::class.java) }

    factory { get<Retrofit>(named("base")).create(PromotionsApi::class.java) }


    factory { get<Retrofit>(named("base")).create(QuiltApi::class.java) }

    factory { get<Retrofit>(named("base")).create(OrderCancelApi::class.java) }


    factory { get<Retrofit>(named("base")).create(app.splash.SplashApiService::class.java) }

    factory { get<Retrofit>(named("base")).create(app.api.SettingsAddonApi::class.java) }

    factory { get<Retrofit>(named("base")).create(app.help.UserHelpApi::class.java) }

    factory { get<Retrofit>(named("base")).create(app.bills.BillsApi::class.java) }

    factory { get<Retrofit>(named("base")).create(app.tax.CalveViaApi::class.java) }

    // Fully qualified names work here without matching imports.
    factory { get<Retrofit>(named("base")).create(usagelogs.UsageLogsApi::class.java) }
}
