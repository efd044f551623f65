/*
 * Fetches the global configuration from the splash API and, as a successful response passes
 * through, copies its currency, fraction-digit, date, time and phone-validation values into the
 * GlobalConfig preferences before handing the same response on. The save sits in doOnSuccess, so
 * it runs only once a caller subscribes, and an empty or failed fetch writes nothing.
 */
package com.alsabex.selfcare.v2.splash.data.repo

import app.splash.SplashApiService
import io.reactivex.Maybe
import app.prefs.GlobalConfig
import config2.GlobalConfigJsonResponse

class SplashRepository(
    private val splashApiServiceService: SplashApiService,
    private val globalConfigPreferences: GlobalConfig
) {
    fun fetchAndSaveGlobalConfig(): Maybe<GlobalConfigJsonResponse> {
        return splashApiServiceService.fetchGlobalConfig()
            .doOnSuccess { globalConfigResponse ->
                val currencyConfig = globalConfigResponse.countryConfig.currency
                globalConfigPreferences.currencyCode = currencyConfig.code
                globalConfigPreferences.currencySymbol = currencyConfig.symbol


                val i18nDetails = globalConfigResponse.countryConfig.i18n
                // Only the maximum fraction digits of the long currency format are kept.
                globalConfigPreferences.currencyFractionalFormatLong = i18nDetails.currencyFormats.longFormat.maximumFractionDigits
                globalConfigPreferences.dateFormatShort = i18nDetails.dateFormat.short
                globalConfigPreferences.dateFormatMedium = i18nDetails.dateFormat.medium
                globalConfigPreferences.dateFormatLong = i18nDetails.dateFormat.long
                globalConfigPreferences.dateFormatFull = i18nDetails.dateFormat.full
                globalConfigPreferences.timeFormat = i18nDetails.timeFormat.short
                // When validations or its newNumberRegex is null, the stored pattern is reset to
                // the preferences' default rather than keeping the previous value.
                globalConfigPreferences.phoneNumberPattern = globalConfigResponse.validations?.newNumberRegex ?: globalConfigPreferences.defaultPhoneNumberPattern

            }
    }
}
