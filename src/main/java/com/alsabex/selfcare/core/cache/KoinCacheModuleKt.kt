/*
 * Koin module that builds a new ApplicationLock from the Koin-provided Application on each
 * injection.
 */
package com.alsabex.selfcare.core.cache

import android.app.Application
import app.state.ApplicationLock
import org.koin.dsl.module

val cacheModule = module {
    factory {
        ApplicationLock(context = get<Application>())
    }
}
