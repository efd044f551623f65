/*
 * A preference store bound to the name "system", with no accessors of its own.
 */
package app.prefs;

import android.content.Context;

import preferences.PreferenceStore;

public class SharedPreferencesEditor extends PreferenceStore {

    public SharedPreferencesEditor(Context context) {
        super(context, "system");
    }
}
