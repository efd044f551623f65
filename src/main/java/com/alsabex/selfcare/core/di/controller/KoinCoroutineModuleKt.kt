/*
 * Provides one DefaultDispatcherProvider singleton so that coroutine dispatchers can be injected
 * through Koin.
 */
@file:JvmName("KoinCoroutineModuleKt")

package com.alsabex.selfcare.core.di.controller

import org.koin.dsl.module
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider

val coroutineDispatcherModule = module {
    single<DispatcherProvider> { DefaultDispatcherProvider() }
}
