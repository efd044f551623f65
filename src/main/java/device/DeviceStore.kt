/*
 * getInstance builds a new store over the application context from AppContextHolder on every call
 * rather than reusing one.
 */
package device

import android.content.Context
import androidx.navigation.AppContextHolder
import preferences.PreferenceStore

/**
 * What the app keeps about this device for the signed-in user (file "device_store").
 */
class DeviceStore(context: Context) : PreferenceStore(context, "device_store") {
    companion object {
        @JvmStatic
        fun getInstance(): DeviceStore = DeviceStore(AppContextHolder.context)
    }
}
