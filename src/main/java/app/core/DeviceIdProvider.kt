/*
 * Returns a per-installation identifier with sep appended, saving it to private shared preferences
 * on the first call and reading it back after that.
 */
package app.core

import android.content.Context
import android.provider.Settings
import identity.fallbackId
import java.util.UUID

object DeviceIdProvider {
    /**
     * Get app installation id
     */
    @JvmStatic
    fun getDeviceUuid(appContext: Context?, sep: String): String {
        // Without a context nothing is read or saved, and the result is fallbackId() plus sep.
        if (appContext == null) return fallbackId() + sep
        val prefs = appContext.getSharedPreferences(
            "permanent_device_uuid_preference", Context.MODE_PRIVATE
        )
        var uuid = prefs.getString("device_uuid", "")
        // The saved value already ends with the sep from the first call, so later calls with a
        // different sep still get the old suffix.
        if (uuid.isNullOrBlank()) {
            val id = Settings.Secure.getString(
                appContext.contentResolver, Settings.Secure.ANDROID_ID
            )
            uuid = if (id != null) UUID(
                id.hashCode().toLong(), System.currentTimeMillis()
            ).toString() + sep else fallbackId() + sep
            prefs.edit().putString("device_uuid", uuid).apply()
        }
        return uuid
    }
}
