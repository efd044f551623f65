/*
 * Implements ValueResolver by looking up each key as a string in the wrapped ConfigStore's values.
 */
package config3

import configstore.ConfigStore
import app.remoteconfig.ValueResolver

class ConfigAdapter(private val store: ConfigStore) : ValueResolver {
    override fun resolve(key: String): String? = store.values.getString(key)
}
