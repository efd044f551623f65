/*
 * Koin bindings for the support screens: settings, app config, user provider and a settings
 * adapter, each created anew per lookup, plus one shared Retrofit qualified "zendesk_web" from
 * which HelpCenterApi and ApiService are built. The interceptors, Retrofit.Builder, AppConfig and
 * Gson are resolved from the container, so lookup fails if any is not registered.
 */
package com.alsabex.selfcare.core.di

import app.remoteconfig.RemoteConfigProxy as RemoteConfigProvider
import app.remoteconfig.ZendeskCsatPromptConfig as ZendeskRemoteConfig
import com.google.gson.Gson
import config.AppConfig
import app.helpcenter.api.HelpCenterApi
import api.ApiService
import app.network2.RequestIdInterceptor as RequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.support.SupportSettings
import app.support.SupportUserProvider
import app.support.ZendeskAppConfig
import app.support.ZendeskSettingsAdapter
import supportapi.UserProvider as SupportUserProviderContract
import supportapi.ZendeskConfig as ZendeskAppConfigContract
import supportapi.ZendeskSettings as ZendeskSettingsAdapterContract
import supportapi.SupportSettingsApi as ZendeskSettingsContract

val zendeskModule = module {
    factory<ZendeskSettingsContract> { SupportSettings(get(), get()) }
    factory<ZendeskAppConfigContract> { ZendeskAppConfig(get()) }
    factory<SupportUserProviderContract> { SupportUserProvider(get(), get(), get(), get()) }
    factory<ZendeskSettingsAdapterContract> {
        // RemoteConfigProxy.create is called again on every lookup of the adapter.
        ZendeskSettingsAdapter(RemoteConfigProvider.create(ZendeskRemoteConfig::class.java))
    }
    // Retrofit instance for the Zendesk web endpoints
    single(named("zendesk_web")) {
        // Interceptors run in the order added, so the logging interceptor sees each request as the
        // request-id interceptor leaves it.
        val client = OkHttpClient().newBuilder()
            .addInterceptor(get<RequestInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
        // Retrofit's baseUrl rejects a URL whose path does not end in '/', so zendeskBaseUrl must
        // keep the trailing slash.
        get<Retrofit.Builder>()
            .client(client)
            .baseUrl(get<AppConfig>().zendeskBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    // Both APIs come from the one single Retrofit, so they share its client, base URL, Gson
    // converter and RxJava2 adapter.
    factory<HelpCenterApi> { get<Retrofit>(named("zendesk_web")).create(HelpCenterApi::class.java) }
    factory<ApiService> { get<Retrofit>(named("zendesk_web")).create(ApiService::class.java) }
    // The session live chat runs under (ChatLauncher)
    factory<session2.SessionStore> { session2.CredentialsSessionStore(get()) }
}
