/*
 * Backs androidx preference screens with one private SharedPreferences file per Category, named by
 * the category's sharedPrefName. It namespaces every key with that name plus an underscore. Reads
 * and writes all go through prefixKey, so a value written by putBoolean can be found only through
 * this store's prefixed lookups.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceDataStore
import preferences2.Category

internal class SharedPreferencesStore(context: Context, category: Category) : PreferenceDataStore() {
    val prefs: SharedPreferences
    val keyPrefix: String

    init {
        prefs = context.getSharedPreferences(
            category.sharedPrefName,
            Context.MODE_PRIVATE
        )
        keyPrefix = StringBuilder().append(
            category.sharedPrefName
        ).append("_").toString()
    }

    override fun getString(key: String, defValue: String?): String? {
        // Checks contains first, so an absent key returns defValue untouched; with prefix
        // basic_prefs_, the key x is looked up as basic_prefs_x.
        return if (prefs.contains(prefixKey(key))) {
            prefs.getString(prefixKey(key), defValue)
        } else defValue
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return if (prefs.contains(prefixKey(key))) {
            prefs.getBoolean(prefixKey(key), defValue)
        } else defValue
    }

    public override fun putString(key: String, value: String?) {
        // apply writes asynchronously and reports no failure; per SharedPreferences.Editor, a null
        // value removes the entry.
        prefs.edit().putString(prefixKey(key), value).apply()
    }

    public override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(prefixKey(key), value).apply()
    }

    private fun prefixKey(key: String): String {
        return keyPrefix + key
    }
}
