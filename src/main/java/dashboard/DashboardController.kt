/*
 * Writes a single completion flag to OnboardingPreferences; nothing here reads the flag or sets it
 * back to false.
 */
package dashboard

import preferences.OnboardingPreferences

/**
 * Dashboard-level state kept across launches.
 */
class DashboardController(private val onboardingPreferences: OnboardingPreferences) {

    /** The app tutorial was opened on request, so the first-launch onboarding counts as done. */
    fun onOnboardingDismissed() {
        onboardingPreferences.putBoolean("show_v2_onboarding_completed", true)
    }
}
