package com.alsabex.selfcare.v2.splash.data.repo

import be.SplashApiService
import `in`.Maybe
import app.prefs.GlobalConfig
import config2.GlobalConfigJsonResponse

class SplashRepository(
    private val splashApiServiceService: SplashApiService,
    private val globalConfigPreferences: GlobalConfig
) {
    /**
     * Emits only when the fetch succeeds; every preference below is written before the value
     * reaches subscribers, so downstream steps can read the saved config.
     */
    fun fetchAndSaveGlobalConfig(): Maybe<GlobalConfigJsonResponse> {
        return splashApiServiceService.fetchGlobalConfig()
            .doOnSuccess { globalConfigResponse ->
                val currencyConfig = globalConfigResponse.countryConfig.currency
                globalConfigPreferences.currencyCode = currencyConfig.code
                globalConfigPreferences.currencySymbol = currencyConfig.symbol


                val i18nDetails = globalConfigResponse.countryConfig.i18n
                globalConfigPreferences.currencyFractionalFormatLong = i18nDetails.currencyFormats.currencyFractionalFormatLong.format
                globalConfigPreferences.dateFormatShort = i18nDetails.dateFormats.dateFormatShort
                globalConfigPreferences.dateFormatMedium = i18nDetails.dateFormats.dateFormatMedium
                globalConfigPreferences.dateFormatLong = i18nDetails.dateFormats.dateFormatLong
                globalConfigPreferences.dateFormatFull = i18nDetails.dateFormats.dateFormatFull
                globalConfigPreferences.timeFormat = i18nDetails.timeFormats.timeFormat
                // Falls back to the default pattern when validations or newNumberRegex is null, so
                // a missing regex never clears the stored pattern.
                globalConfigPreferences.phoneNumberPattern = globalConfigResponse.validations?.newNumberRegex ?: globalConfigPreferences.defaultPhoneNumberPattern

            }
    }
}
