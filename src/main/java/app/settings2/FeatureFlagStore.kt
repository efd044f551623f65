/*
 * Backs a preference screen with app storage instead of default shared preferences. Boolean reads
 * and writes for "analytics_load_from_local" go to userPreferences.gaStatusPreference, and other
 * keys are only logged.
 */
package app.settings2

import app.localization.LocalizationPrefs
import com.alsabex.selfcare.data.local.user.UserPreferences
import timber.log.Timber

class FeatureFlagStore(
    private val userPreferences: UserPreferences,
    val localizationPreferences: LocalizationPrefs
) : androidx.preference.PreferenceDataStore() {

    /**
     * Lookup is by exact key string, so the key must match the preference's key as written.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return when (key) {
            "analytics_load_from_local" -> userPreferences.gaStatusPreference.get()

            else -> {
                // Unknown keys are logged and fall back to the passed default
                Timber.w("Key `${key}` is undefined! returning false")
                defValue
            }
        }
    }

    /**
     * A write to an unknown key is logged and then dropped, so nothing is stored for it.
     */
    override fun putBoolean(key: String, value: Boolean) {
        when (key) {
            "analytics_load_from_local" -> userPreferences.gaStatusPreference.set(value)

            else -> {
                Timber.w("Key `${key}` is undefined! No value has been set")
            }
        }
    }
}
