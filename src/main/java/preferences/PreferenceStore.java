/*
 * Wraps one private SharedPreferences file per instance and adds put, save, set and remove
 * methods, many of them aliases of one another. String and int writes follow a commit flag;
 * boolean, long and remove writes always apply in the background, and clear always commits.
 */
package preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the app's preference stores: each subclass keeps its values in its own
 * SharedPreferences file, named by fileName. Writes apply asynchronously unless commit is set.
 */
public class PreferenceStore {
    protected final Context context;
    /**
     * Opened once in the constructor; every method edits this same instance.
     */
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String fileName) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        this.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    /**
     * preferences and sharedPreferences return the same object as getPreferences.
     */
    public SharedPreferences preferences() {
        return preferences;
    }

    public SharedPreferences sharedPreferences() {
        return preferences;
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        putString(key, value, false);
    }

    public void putString(String key, String value, boolean commit) {
        write(preferences.edit().putString(key, value), commit);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        putInt(key, value, false);
    }

    public void putInt(String key, int value, boolean commit) {
        write(preferences.edit().putInt(key, value), commit);
    }

    /**
     * The save and set aliases route to the put methods, so they follow the same apply-or-commit
     * rule.
     */
    public void saveString(String key, String value, boolean commit) {
        putString(key, value, commit);
    }

    public void saveLong(String key, long value) {
        putLong(key, value);
    }

    public void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clearKey(String key) {
        remove(key);
    }

    public void clear() {
        // Commits synchronously, so the file is empty by the time the call returns.
        preferences.edit().clear().commit();
    }

    /**
     * commit blocks until the write is done, while apply returns at once and writes later; neither
     * outcome is checked here.
     */
    private static void write(SharedPreferences.Editor editor, boolean commit) {
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
