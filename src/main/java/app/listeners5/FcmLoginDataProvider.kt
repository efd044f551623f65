/*
 * Supplies the login flow with the push token and device id. The token is fetched from Firebase
 * Messaging, stored in notification preferences under "registration_token" and returned, or null
 * on failure.
 */
package app.listeners5

import android.content.Context
import app.core.DeviceIdProvider
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import device.NotificationPreferences
import logging.Logger2
import login.DeviceInfoProvider

class FcmLoginDataProvider(
    private val context: Context,
    private val notificationPreferences: NotificationPreferences
) : DeviceInfoProvider {
    /**
     * Blocks the calling thread until the token task completes, so it must not run on the main
     * thread, where Tasks.await throws. Any exception is logged and yields null.
     */
    override fun fetchFcmToken(): String? {
        return try {
            val token = Tasks.await(FirebaseMessaging.getInstance().token)
            notificationPreferences.putString("registration_token", token, false)
            token
        } catch (e: Exception) {
            val t = "LoginDataProviderImpl"
            Logger2.tag(t).log("fcm error " + e.message)
            null
        }
    }

    /**
     * Derives the id from the context and a fixed string argument.
     */
    override fun deviceId(): String {
        return DeviceIdProvider.getDeviceUuid(context, "pk.com.onic")
    }
}
