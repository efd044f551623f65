/*
 * A preference store named "clevertap" that adds nothing to PreferenceStore.
 */
package app.credentials

import android.content.Context
import preferences.PreferenceStore

class CleverTapPreferences(context: Context) : PreferenceStore(context, "clevertap")
