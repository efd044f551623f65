/*
 * The outer interface only groups Listener; both of its arguments may be null.
 */
package notifications

/**
 * Notification screens that open a tapped notification's deep link.
 */
interface NotificationHandler {
    interface Listener {
        fun onDeeplinkClicked(deeplink: String?, source: String?)
    }
}
