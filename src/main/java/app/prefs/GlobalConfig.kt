/*
 * Exposes the settings kept in the "global_config" preference store as typed properties: a
 * phone-number pattern, currency symbol, code and fraction digits, and date and time format
 * strings. Each getter reads through preferences() with a fallback default. Each setter writes
 * through putString or putInt from PreferenceStore. No value is cached in this class, so every
 * access goes to the store.
 */
package app.prefs

import android.content.Context
import preferences.PreferenceStore

class GlobalConfig(context: Context) : PreferenceStore(context, "global_config") {
    private val globalConfig = context.getSharedPreferences("global_config", Context.MODE_PRIVATE)

    /**
     * Used when no "phone_regex" has been stored; it matches eight digits starting with 6, 8 or 9.
     */
    val defaultPhoneNumberPattern = "(6|8|9)\\d{7}"

    /** The pattern a new phone number must match, as the global config gave it. */
    var phoneNumberPattern: String
        get() = preferences().getString("phone_regex", defaultPhoneNumberPattern)!!
        set(value) = putString("phone_regex", value)

    var currencySymbol: String
        get() {
            return preferences().getString("currency_symbol", "S$")!!
        }
        set(value) = putString("currency_symbol", value)

    /**
     * Empty strings are the fallback for the code and the format strings, so callers must handle
     * an empty value when nothing has been stored.
     */
    var currencyCode: String
        get() = preferences().getString("currency_code", "")!!
        set(value) = putString("currency_code", value)

    var currencyFractionalFormatLong: Int
        get() = preferences().getInt("currency_fractional_format_long", 2)
        set(value) = putInt("currency_fractional_format_long", value)

    var dateFormatShort: String
        get() = preferences().getString("date_format_short", "")!!
        set(value) = putString("date_format_short", value)

    var dateFormatMedium: String
        get() = preferences().getString("date_format_medium", "")!!
        set(value) = putString("date_format_medium", value)

    var dateFormatLong: String
        get() = preferences().getString("date_format_long", "")!!
        set(value) = putString("date_format_long", value)

    var dateFormatFull: String
        get() = preferences().getString("date_format_full", "")!!
        set(value) = putString("date_format_full", value)

    var timeFormat: String
        get() = preferences().getString("time_format", "")!!
        set(value) = putString("time_format", value)
}
