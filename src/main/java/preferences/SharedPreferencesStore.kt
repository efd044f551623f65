package preferences

import android.content.Context
import android.content.SharedPreferences
import android.support.v4.media.a_2
import categories.Category
import strings.StringUtils

/**
 * Each category gets its own preferences file, and keys are prefixed with its name too.
 */
internal class SharedPreferencesStore(context: Context, category: Category) : a_2() {
    private val prefs: SharedPreferences
    private val keyPrefix: String

    init {
        prefs = context.getSharedPreferences(
            category.sharedPrefName,
            Context.MODE_PRIVATE
        )
        // With sharedPrefName "basic_prefs", key "x" becomes "basic_prefs_x".
        keyPrefix = StringBuilder().append(
            category.sharedPrefName
        ).append("_").toString()
    }

    /**
     * An absent key returns defValue directly instead of reading the file.
     */
    override fun c(key: String, defValue: String?): String? {
        return if (prefs.contains(prefixKey(key))) {
            prefs.getString(prefixKey(key), defValue)
        } else defValue
    }

    override fun a(key: String, defValue: Boolean): Boolean {
        return if (prefs.contains(prefixKey(key))) {
            prefs.getBoolean(prefixKey(key), defValue)
        } else defValue
    }

    /**
     * apply writes asynchronously, so a read right after may run before the write reaches disk.
     */
    public override fun e(key: String, value: String?) {
        prefs.edit().putString(prefixKey(key), value).apply()
    }

    public override fun d(key: String, value: Boolean) {
        prefs.edit().putBoolean(prefixKey(key), value).apply()
    }

    private fun prefixKey(key: String): String {
        return StringUtils.append(StringBuilder(), keyPrefix, key)
    }
}
