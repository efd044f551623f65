/*
 * Declares the three getters through which callers obtain the DataProviders, AppStateController
 * and LocalDataSources instances.
 */
package components

import app.state2.AppStateController
import providers.DataProviders
import providers.LocalDataSources

/**
 * Hands out the session's core controllers.
 */
interface ComponentProvider {
    fun provideInternalController(): DataProviders
    fun provideApplicationStateController(): AppStateController
    fun provideInternalEventController(): LocalDataSources
}
