/*
 * Exposes four dependencies, supplied through the constructor, through the ComponentProvider and
 * Analytics2 interfaces, and every getter returns the stored instance. authProvider and
 * provideInternalController return the same DataProviders. paymentProvider and
 * provideApplicationStateController return the same AppStateController. configProvider and
 * provideInternalEventController return the same LocalDataSources. transportManager is reachable
 * only as a property, and refresh delegates to the device provider.
 */
package runtime

import app.handler.Analytics2
import app.state2.AppStateController
import components.ComponentProvider
import providers.DataProviders
import providers.LocalDataSources
import app.transport.HttpTransportManager

class CoreComponents internal constructor(
    val dataProviders: DataProviders,
    val transportManager: HttpTransportManager,
    val dataSources: LocalDataSources,
    val appStateController: AppStateController
) : ComponentProvider, Analytics2 {
    override val authProvider: DataProviders get() = dataProviders
    override val paymentProvider: AppStateController get() = appStateController
    override val configProvider: LocalDataSources get() = dataSources

    /**
     * Reloads the session's in-app notifications.
     */
    override fun refresh() {
        dataProviders.getDeviceProvider().refresh()
    }

    override fun provideInternalController(): DataProviders {
        return dataProviders
    }

    override fun provideApplicationStateController(): AppStateController {
        return appStateController
    }

    override fun provideInternalEventController(): LocalDataSources {
        return dataSources
    }
}
