/*
 * Reads the stored user location city, giving an empty string when none is stored.
 */
package app.prefs

import android.content.Context
import preferences.PreferenceStore

class PersistentPrefs(context: Context) :
    PreferenceStore(context, "persistentPreferences"){
    val userLocationCity: String
        get() = preferences().getString("user_location_city", "")!!

}
