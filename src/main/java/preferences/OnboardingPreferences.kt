package preferences

import android.content.Context

/**
 * Whether the post-login onboarding was shown (file "onboarding_preferences"):
 * "show_v2_onboarding", "show_v2_onboarding_completed".
 */
class OnboardingPreferences(context: Context) : PreferenceStore(context, "onboarding_preferences")
