/*
 * Tracks onboarding with two preference flags. Marking it shown clears show_v2_onboarding, and the
 * check reads that flag (default true); once the flag is false, the check also sets
 * show_v2_onboarding_completed unless it is already true. Asking for pages always throws, so no
 * pages come from here.
 */
package onboarding

import preferences.OnboardingPreferences

class OnboardingManager(
    val onboardingPreferences: OnboardingPreferences,
    val listener: OnboardingRepository.OnboardingListener?,
) : OnboardingRepository {

    override fun markOnboardingShown() {
        onboardingPreferences.putBoolean("show_v2_onboarding", false)
    }

    override fun shouldShowOnboarding(): Boolean {
        val shouldShow = onboardingPreferences.preferences().getBoolean("show_v2_onboarding", true)

        // Onboarding that was already shown counts as completed
        if (!shouldShow && !onboardingPreferences.preferences().getBoolean("show_v2_onboarding_completed", false)) {
            // A call that only reads state can therefore write the completed flag as a side
            // effect.
            markOnboardingCompleted()
        }

        return shouldShow
    }

    override fun getOnboardingPages(): ArrayList<OnboardingPage> {
        throw Exception("On-boarding not available")
    }

    override fun markOnboardingCompleted() {
        onboardingPreferences.putBoolean("show_v2_onboarding_completed", true)
    }
}
