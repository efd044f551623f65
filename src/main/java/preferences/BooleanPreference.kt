/*
 * Reads go straight to the store's SharedPreferences; writes go through putBoolean, which always
 * applies in the background.
 */
package preferences

/**
 * One boolean entry of a preference store, with its key and default.
 */
class BooleanPreference(private val store: PreferenceStore, private val key: String, private val defValue: Boolean) {

    fun get(): Boolean = store.preferences.getBoolean(key, defValue)

    fun set(value: Boolean) = store.putBoolean(key, value)
}
