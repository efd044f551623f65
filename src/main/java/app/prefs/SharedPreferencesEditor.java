package app.prefs;

import android.content.Context;

import store.PreferenceStore;

/**
 * Preference store opened under the name "system".
 */
public class SharedPreferencesEditor extends PreferenceStore {

    public SharedPreferencesEditor(Context context) {
        super(context, "system");
    }
}
