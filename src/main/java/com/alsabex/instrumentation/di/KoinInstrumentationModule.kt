/*
 * Registers Koin bindings: one named Retrofit for the beacon base URL with Gson conversion, a
 * BatchLogService created from it, and a CompositeProvider filled from five injected dependencies.
 */
package com.alsabex.instrumentation.di

import api.logging.BatchLogService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.provider.CompositeProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal val instrumentationCoreModule = module {
    single(named("instrumentation")) {
        // newBuilder leaves the shared default client unchanged, so only this Retrofit gets the
        // logging interceptor.
        val client = get<OkHttpClient>(named("default"))
            .newBuilder()
            .addInterceptor(get<HttpLoggingInterceptor>())
            .build()
        get<Retrofit.Builder>().client(client)
            .baseUrl("https://beacon.service.example")
            .addConverterFactory(GsonConverterFactory.create(get())).build()
    }
    factory { get<Retrofit>(named("instrumentation")).create(BatchLogService::class.java) }
    factory { CompositeProvider(get(), get(), get(), get(), get()) }
}
