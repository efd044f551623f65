/*
 * Fetches the global configuration and, inside the map step, copies currency, date and time
 * formats and the phone regex into GlobalConfigPreferences before emitting the same response.
 * Nothing is fetched or written until the returned Maybe is subscribed.
 */
package com.alsabex.selfcare.v2.splash.repo

import d7.GlobalConfigApi
import io.reactivex.Maybe
import r8.GlobalConfigPreferences
import t8.GlobalConfigResponse

class GlobalConfigRepo(
    private val globalConfigApi: GlobalConfigApi,
    private val globalConfigPreferences: GlobalConfigPreferences
) {

    // Stores the received currency, format and phone settings before passing the response on.
    fun getGlobalConfigApi(): Maybe<GlobalConfigResponse> {
        // The writes happen only when the API Maybe emits a value, so an empty completion or an
        // error leaves every stored key unchanged.
        return globalConfigApi.globalConfig.map {
            globalConfigPreferences.putString("currency_code", it.config().currency().code(), false)
            globalConfigPreferences.putString("currency_symbol", it.config().currency().symbol(), false)
            globalConfigPreferences.putValue("currency_fractional_format_long", it.config().formats().number().currency().fractionalLong())
            globalConfigPreferences.putString("date_format_short", it.config().formats().date().short(), false)
            globalConfigPreferences.putString("date_format_medium", it.config().formats().date().medium(), false)
            globalConfigPreferences.putString("date_format_long", it.config().formats().date().long(), false)
            globalConfigPreferences.putString("date_format_full", it.config().formats().date().full(), false)
            globalConfigPreferences.putString("time_format", it.config().formats().time().format(), false)
            // A null phoneConfig falls back to the preferences' default regex, so this key is
            // written on every successful emission.
            globalConfigPreferences.putString("phone_regex", it.phoneConfig()?.regex() ?: globalConfigPreferences.defaultPhoneRegex, false)
            // The unchanged response is returned so later steps receive exactly what the API sent.
            it
        }
    }
}
