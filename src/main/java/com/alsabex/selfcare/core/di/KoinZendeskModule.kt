package com.alsabex.selfcare.core.di

import com.alsabex.fbrc.RemoteConfigProvider
import com.alsabex.fbrc.ZendeskRemoteConfig
import com.google.gson.Gson
import config.AppConfig
import app.helpcenter.api.HelpCenterApi
import http.RequestInterceptor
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
import supportapi.SupportApi
import zendesk.SupportUserProviderContract
import zendesk.ZendeskAppConfigContract
import zendesk.ZendeskSettingsAdapterContract
import zendesk.ZendeskSettingsContract

val zendeskModule = module {
    factory<ZendeskSettingsContract> { SupportSettings(get(), get()) }
    factory<ZendeskAppConfigContract> { ZendeskAppConfig(get()) }
    factory<SupportUserProviderContract> { SupportUserProvider(get(), get(), get(), get()) }
    factory<ZendeskSettingsAdapterContract> {
        // The remote config is read each time this factory runs, so the adapter sees the latest
        // values.
        ZendeskSettingsAdapter(RemoteConfigProvider.get(ZendeskRemoteConfig::class.java))
    }
    // Retrofit instance for the Zendesk web endpoints
    single(named("zendesk_web")) {
        // The request interceptor is added before the logging interceptor, so the logged request
        // includes its changes.
        val client = OkHttpClient().newBuilder()
            .addInterceptor(get<RequestInterceptor>())
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
        get<Retrofit.Builder>()
            .client(client)
            .baseUrl(get<AppConfig>().zendeskBaseUrl)
            .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    // This API and the one below are both looked up by the same qualifier, so they share one
    // Retrofit instance.
    factory<HelpCenterApi> { get<Retrofit>(named("zendesk_web")).create(HelpCenterApi::class.java) }
    factory<SupportApi> { get<Retrofit>(named("zendesk_web")).create(SupportApi::class.java) }
}
