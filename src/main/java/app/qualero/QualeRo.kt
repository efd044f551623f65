/*
 * Builds the app's data providers from shared transport, event and storage dependencies and
 * exposes them through the DataProviders getters. Every handler is created in a field initialiser,
 * and these run before init, so all of them exist when init registers them with the event sources
 * and the connection handler. Handlers from HandlerFactory decide where callbacks run: most use
 * the COMMON one, while the DOWNLOAD one is passed to EventTransportHandler and carries the
 * credentials store's profile events.
 */
package app.qualero

import android.content.Context
import app.addon.BoostAddonRepository
import app.connection.ConnectionHandler
import app.eventtransport.EventTransportHandler
import app.transport.HttpTransportManager
import app.session.NotificationController
import app.session.OverviewProvider
import app.session.PaymentApi
import app.session.PlayerController
import app.session.SessionInfo
import app.state2.AppStateController
import app.storage2.CredentialsStore
import app.toggle.ToggleEventHandler
import app.toggle.ToggleHandlerImpl
import app.update.delay.WidgetEventHandler
import app.update.delay.WidgetHandlerImpl
import com.alsabex.selfcare.core.controller.HandlerFactory
import com.alsabex.selfcare.data.model.notification.NotificationDatabase
import notification.service.LocalNotificationService
import notification.service.ThreadHandoffNotificationService
import providers.DataProviders
import providers.LocalDataSources

class QualeRo(
    context: Context,
    httpCommonTransportManager: HttpTransportManager,
    commonEventTransportManager: ConnectionHandler,
    internalEventController: LocalDataSources,
    appStateController: AppStateController,
    notificationDatabase: NotificationDatabase
) : DataProviders {

    private val applicationContext = context.applicationContext

    private val pauseExecutor = HandlerFactory.obtainHandler(HandlerFactory.Type.COMMON)
    private val recordsExecutor = HandlerFactory.obtainHandler(HandlerFactory.Type.DOWNLOAD)
    private val settingsExecutor = HandlerFactory.obtainHandler(HandlerFactory.Type.SYNC)

    private val actionDao = notificationDatabase.notificationDao()

    /**
     * Receives this while QualeRo is still being constructed, so any field declared below this one
     * is still null at that moment.
     */
    private val settingsHandler = EventTransportHandler(
        context,
        this,
        internalEventController,
        httpCommonTransportManager,
        recordsExecutor
    )

    /**
     * Wraps the LocalNotificationService together with the COMMON handler; this wrapper, not the
     * inner service, is what getDeviceProvider returns.
     */
    private val pageHandler = ThreadHandoffNotificationService(
        pauseExecutor,
        LocalNotificationService(
            context,
            this,
            internalEventController,
            appStateController
        )
    )

    private val toggleHandler = BoostAddonRepository(context, httpCommonTransportManager, internalEventController)

    private val eventHandler = WidgetHandlerImpl(
        pauseExecutor,
        WidgetEventHandler(internalEventController)
    )

    private val widgetHandler = ToggleHandlerImpl(
        pauseExecutor,
        ToggleEventHandler()
    )

    private val sessionHandler = CredentialsStore(context, internalEventController)

    /**
     * Order: secure-source results first, then connection observers, loaders and secondary
     * channels, then profile events; the settings handler is registered with all three sources.
     */
    init {
        with(internalEventController) {
            secureSource.dispatchResult(settingsHandler, pauseExecutor)
            with(commonEventTransportManager) {
                registerObserver(settingsHandler, pauseExecutor)
                registerLoader(settingsHandler, pauseExecutor)
                registerSecondaryChannel(toggleHandler, pauseExecutor)
                registerSecondaryChannel(eventHandler, pauseExecutor)
            }
            profileSource.apply {
                dispatchEvent(settingsHandler, pauseExecutor)
                // Only the credentials store gets profile events on the DOWNLOAD handler; every
                // other registration here uses COMMON.
                dispatchEvent(sessionHandler, recordsExecutor)
            }
        }
    }

    /**
     * Each getter returns the single instance built above, so all callers share it; the types do
     * not follow the getter names, for example getAuthProvider returns the BoostAddonRepository as
     * a PaymentApi.
     */
    override fun getConfigProvider(): OverviewProvider = settingsHandler

    override fun getDeviceProvider(): NotificationController = pageHandler

    override fun getAuthProvider(): PaymentApi = toggleHandler

    override fun getSessionProvider(): PlayerController = widgetHandler

    override fun getUserProvider(): SessionInfo = eventHandler

}
