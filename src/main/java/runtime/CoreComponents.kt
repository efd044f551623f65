package runtime

import app.state2.AppStateController
import components.ComponentProvider
import providers.DataProviders
import providers.LocalDataSources
import transport.HttpTransportManager

/**
 * Holds core runtime dependencies and hands them out through the provider interface.
 */
class CoreComponents internal constructor(
    val internalController: DataProviders,
    val httpCommonTransportManager: HttpTransportManager,
    val internalEventController: LocalDataSources,
    val applicationStateController: AppStateController
) : ComponentProvider {
    /**
     * Returns the same instance given at construction each time.
     */
    override fun provideInternalController(): DataProviders {
        return internalController
    }

    override fun provideApplicationStateController(): AppStateController {
        return applicationStateController
    }

    override fun provideInternalEventController(): LocalDataSources {
        return internalEventController
    }
}
