package device

import android.content.Context
import preferences.PreferenceStore

/**
 * App-wide tips and notices the user has seen (file "app_preferences").
 */
class AppPreferences(context: Context) : PreferenceStore(context, "app_preferences")
