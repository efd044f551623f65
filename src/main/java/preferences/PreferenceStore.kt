package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Base of the app's preference stores: each subclass keeps its values in its own
 * SharedPreferences file, named by [fileName]. Writes apply asynchronously unless commit is set.
 */
open class PreferenceStore(@JvmField protected val context: Context, fileName: String) {

    val preferences: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    fun preferences(): SharedPreferences = preferences

    fun sharedPreferences(): SharedPreferences = preferences

    fun getString(key: String): String? = preferences.getString(key, null)

    @JvmOverloads
    fun putString(key: String, value: String?, commit: Boolean = false) {
        write(preferences.edit().putString(key, value), commit)
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    @JvmOverloads
    fun putInt(key: String, value: Int, commit: Boolean = false) {
        write(preferences.edit().putInt(key, value), commit)
    }

    fun saveString(key: String, value: String?, commit: Boolean) = putString(key, value, commit)

    fun saveLong(key: String, value: Long) = putLong(key, value)

    fun saveBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    open fun clearKey(key: String) = remove(key)

    open fun clear() {
        preferences.edit().clear().commit()
    }

    private fun write(editor: SharedPreferences.Editor, commit: Boolean) {
        if (commit) editor.commit() else editor.apply()
    }
}
