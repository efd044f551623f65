/*
 * Declares getters for five providers; the return types, not the getter names, tell what each
 * gives, e.g. getAuthProvider returns a PaymentApi.
 */
package providers

import app.session.NotificationController
import app.session.OverviewProvider
import app.session.PaymentApi
import app.session.PlayerController
import app.session.SessionInfo

interface DataProviders {

    fun getAuthProvider(): PaymentApi

    fun getDeviceProvider(): NotificationController

    fun getSessionProvider(): PlayerController

    fun getConfigProvider(): OverviewProvider

    fun getUserProvider(): SessionInfo

 }
