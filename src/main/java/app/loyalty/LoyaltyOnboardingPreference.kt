/*
 * Gives loyalty onboarding its own preference store, named "loyalty_onboarding".
 */
package app.loyalty

import android.annotation.SuppressLint
import android.content.Context
import preferences.PreferenceStore

@SuppressLint("CommitPrefEdits")
class LoyaltyOnboardingPreference(context: Context) : PreferenceStore(
    context,
    "loyalty_onboarding",
)
