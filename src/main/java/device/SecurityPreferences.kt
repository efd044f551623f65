package device

import android.content.Context
import preferences.PreferenceStore

/**
 * Security settings of the signed-in user (file "security_details"); cleared on logout.
 */
class SecurityPreferences(context: Context) : PreferenceStore(context, "security_details")
