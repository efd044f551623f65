/*
 * helpCenter always returns the single HelpCenter object. updateIdentity reads the name from
 * SupportHolder at each call, so calling it after the user changes sets the current name as the
 * Zendesk identity.
 */
package helpcenter

import oe.SupportHolder
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk

/**
 * The help center of the Support SDK that the application set up at start (SupportHolder), as the
 * search screen uses it.
 */
object ZendeskSupportHolder {

    val helpCenter: HelpCenter get() = HelpCenter

    object HelpCenter {
        /** Searches run as the signed-in user: their name as the anonymous identity, as at start. */
        fun updateIdentity() {
            Zendesk.INSTANCE.setIdentity(
                AnonymousIdentity.Builder().withNameIdentifier(SupportHolder.userDataProvider.getName()).build()
            )
        }
    }
}
