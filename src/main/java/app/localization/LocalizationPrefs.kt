/*
 * Stores and reads the chosen language code in a private SharedPreferences file named
 * "localization".
 */
package app.localization

import android.content.Context
import android.content.SharedPreferences

class LocalizationPrefs(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("localization", Context.MODE_PRIVATE)

    fun getLanguageCode(): String {
        // Falls back to "en_us" when nothing is stored or null comes back.
        return prefs.getString("language_code", "en_us") ?: "en_us"
    }

    fun setLanguage(languageCode: String) {
        prefs.edit().putString("language_code", languageCode).apply()
    }

}
