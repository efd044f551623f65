package app.credentials

import android.content.Context
import preferences.PreferenceStore

/**
 * The signed-in subscriber's telco settings, kept in the "telco_user" preference file.
 */
class TelcoUserPreferences(context: Context) : PreferenceStore(context, "telco_user")
