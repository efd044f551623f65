/*
 * Implements PreferenceProvider on top of several preference stores. Push and onboarding state are
 * read from and written to boolean keys in the CleverTap and privacy preferences, and the tutorial
 * flag comes from the user preferences' gaStatusPreference.
 */
package app.inapp

import app.credentials.CleverTapPreferences
import app.credentials.PrivacyPreferences
import app.provider.PreferenceProvider
import com.alsabex.selfcare.data.local.user.UserPreferences
import device.NotificationPreferences

class SessionPreferences(
    private val clevertapPreferences: CleverTapPreferences,
    notificationPreferences: NotificationPreferences,
    private val userPreferences: UserPreferences,
    private val privacyPreferences: PrivacyPreferences
) : PreferenceProvider {

    init {
        // Reads the registration token once and discards the value; the notification preferences
        // are not kept as a field.
        notificationPreferences.registrationToken
    }

    override fun isPushEnabled(): Boolean =
        clevertapPreferences.getPreferences().getBoolean("user_login_called", false)

    override fun setPushEnabled(enabled: Boolean) =
        clevertapPreferences.putBoolean("user_login_called", enabled)

    /**
     * Returns true when the key has never been written.
     */
    override fun isOnboardingShown(): Boolean =
        privacyPreferences.getPreferences().getBoolean("user_analytic_enabled", true)

    override fun setOnboardingShown(shown: Boolean) =
        clevertapPreferences.putBoolean("fcm_token_registered", shown)

    override fun isTutorialSeen(): Boolean = userPreferences.gaStatusPreference.get()

    override fun setLanguage(language: String) {
    }
}
