/*
 * Koin bindings for the multi-widget screens: the API built from the Retrofit named "base", a new
 * WidgetActionHandler per injection, and singletons for instrumentation and the registry.
 */
package com.alsabex.selfcare.noncircles.ui.multiwidget.di

import app.widget2.WidgetRegistry
import com.alsabex.selfcare.noncircles.ui.multiwidget.action.WidgetActionHandler
import com.alsabex.selfcare.noncircles.ui.multiwidget.api.MultiWidgetApi
import instrumentation.DiscoverInstrumentation
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val multiWidgetModule: Module = module {
    factory<MultiWidgetApi> {
        // Requires a Retrofit registered under the qualifier "base"; each injection builds a new
        // API proxy.
        get<Retrofit>(qualifier = named("base")).create(MultiWidgetApi::class.java)
    }
    factory {
        WidgetActionHandler()
    }
    // The discover widgets' events: no event is reported through it yet.
    single<DiscoverInstrumentation> { object : DiscoverInstrumentation {} }
    single {
        WidgetRegistry(get())
    }
}
