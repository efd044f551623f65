package app.prefs

import android.content.Context
import preferences.PreferenceStore

internal class GlobalConfig(context: Context) : PreferenceStore(context, "global_config") {
    private val globalConfig = context.getSharedPreferences("global_config", Context.MODE_PRIVATE)

    /**
     * Matches a '6', '8' or '9' followed by exactly seven digits, eight digits in all; it carries
     * no anchors of its own.
     */
    val phoneNumberPattern = "(6|8|9)\\d{7}"

    val currencySymbol: String
        get() {
            // Falls back to "S$" when the key is unset; the !! only fails if a null is stored.
            return preferences().getString("currency_symbol", "S$")!!
        }
}
