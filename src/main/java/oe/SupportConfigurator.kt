/*
 * Everything runs in the constructor in a fixed order: the core Zendesk instance first, then
 * Support on top of it, then the user's identity.
 */
package oe

import android.content.Context
import supportapi.UserProvider as UserDataProvider
import supportapi.ZendeskConfig as SupportDataProvider
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.Support

/**
 * Starts the Zendesk Support SDK (help centre, tickets) with the app's Zendesk account and the
 * user's name as its identity.
 */
class SupportConfigurator(
    context: Context,
    supportDataProvider: SupportDataProvider,
    userDataProvider: UserDataProvider
) {
    init {
        Zendesk.INSTANCE.init(
            context,
            supportDataProvider.getZendeskAccountUrl(),
            supportDataProvider.getZendeskAppId(),
            supportDataProvider.getZendeskAuth()
        )
        // Support is built on the core instance, so this must follow Zendesk init.
        Support.INSTANCE.init(Zendesk.INSTANCE)
        // The identity is anonymous and only the name identifier is set on it.
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity.Builder().withNameIdentifier(userDataProvider.getName()).build())
    }
}
