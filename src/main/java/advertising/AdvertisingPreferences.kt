/*
 * Binds PreferenceStore to the "advertising" name, passing the app context through.
 */
package advertising

import android.content.Context
import preferences.PreferenceStore

class AdvertisingPreferences(appContext: Context) :
    PreferenceStore(appContext, "advertising")
