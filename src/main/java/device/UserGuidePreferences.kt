package device

import android.content.Context
import preferences.PreferenceStore

/**
 * What the user has been shown so far (file "user_guide"): "launch_count", the number of launches.
 */
class UserGuidePreferences(context: Context) : PreferenceStore(context, "user_guide")
