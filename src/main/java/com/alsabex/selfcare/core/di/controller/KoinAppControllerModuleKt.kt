/*
 * Registers in Koin the singletons that bind the app's analytics, data, connection and state
 * interfaces to concrete classes. Analytics2 is assembled from other singletons resolved by type,
 * so each of its dependencies must be registered in a loaded module.
 */
@file:JvmName("KoinAppControllerModuleKt")

package com.alsabex.selfcare.core.di.controller

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import runtime.CoreComponents
import app.handler.Analytics2
import providers.DataProviders
import providers.LocalDataSources
import app.account.listeners.DataSourceProvider
import app.state2.AndroidAppStateController
import app.state2.AppStateController
import app.core.dispatch.ListenerRegistry
import app.connection.ConnectionHandler
import app.qualero.QualeRo

// Singletons of this module are created as soon as the module is loaded.
val appControllerModule = module(true) {
    single<Analytics2> { CoreComponents(dataProviders = get(), transportManager = get(), dataSources = get(), appStateController = get()) }
    // QualeRo takes the Android context plus five injected arguments, so androidContext() must
    // have been set when Koin was started.
    single<DataProviders> { QualeRo(androidContext(), get(), get(), get(), get(), get()) }
    // Hands out the existing DataSourceProvider.instance instead of constructing a new object.
    single<LocalDataSources> { DataSourceProvider.instance }
    single<ConnectionHandler> { ListenerRegistry() }
    single<AppStateController> { AndroidAppStateController() }
}
