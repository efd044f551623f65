/*
 * Reads the token from its preferences file on each access; before a token is saved it reads an
 * empty string.
 */
package device

import android.content.Context
import preferences.PreferenceStore

/**
 * Push notification settings (file "notification_preference"): the device's registration token.
 */
class NotificationPreferences(context: Context) : PreferenceStore(context, "notification_preference") {

    val registrationToken: String
        get() = preferences.getString("registration_token", "")!!
}
