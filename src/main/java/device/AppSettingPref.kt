/*
 * Typed access to one preferences file; getInstance asks Koin for the object instead of building
 * one.
 */
package device

import android.content.Context
import org.koin.java.KoinJavaComponent
import preferences.PreferenceStore

/**
 * App-wide settings (file "app_setting_pref"): the version code up to which update offers are
 * skipped ("skip_version").
 */
class AppSettingPref(context: Context) : PreferenceStore(context, "app_setting_pref") {

    val savedVersionCode: Int
        get() = preferences.getInt("skip_version", 0)

    fun getAppVersionCode(): Int = savedVersionCode

    fun skipVersion(): Int = savedVersionCode

    /**
     * Writes any int key to this file through the store's putInt; save("skip_version", code) sets
     * the value read above.
     */
    fun save(key: String, value: Int) = putInt(key, value)

    companion object {
        @JvmStatic
        fun getInstance(): AppSettingPref = KoinJavaComponent.get(AppSettingPref::class.java)
    }
}
