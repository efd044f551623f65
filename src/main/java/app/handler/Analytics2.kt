package app.handler

import providers.DataProviders
import providers.LocalDataSources
import app.state2.AppStateController

/**
 * Exposes three dependencies as read-only properties for implementers to supply.
 */
interface Analytics2 {
    val authProvider: DataProviders
    val paymentProvider: AppStateController
    val configProvider: LocalDataSources

    /** Reloads the session's data. */
    fun refresh()

    /** The app's shared data managers (the profile manager among them). */
    fun dataManager(): analytics.DataManager = analytics.DataManager.instance
}
