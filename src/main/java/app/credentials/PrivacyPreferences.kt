/*
 * A preference store named "privacy" that adds nothing to PreferenceStore.
 */
package app.credentials

import android.content.Context
import preferences.PreferenceStore

class PrivacyPreferences(context: Context) : PreferenceStore(context, "privacy")
