/*
 * Reads the token again from NotificationPreferences on every call; nothing is cached here.
 */
package push

import device.NotificationPreferences

/**
 * The device's push registration token as last stored; empty until one is registered.
 */
class PushTokenService(private val notificationPreferences: NotificationPreferences) {

    fun currentToken(): String = notificationPreferences.registrationToken
}
