/*
 * Gson model for the global configuration response. The country block carries languages, currency,
 * decimal rules and i18n format strings, and an optional block carries regex patterns. The nested
 * classes only mirror the JSON shape, with each property bound to its key by @SerializedName.
 */
package config2

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key can leave even countryConfig null at runtime.
 * Only validations is typed to allow absence.
 */
data class GlobalConfigJsonResponse (
    @SerializedName("country_config")
    val countryConfig: CountryConfig,
    @SerializedName("validations")
    val validations: Validations?
) {
    data class CountryConfig (
        @SerializedName("additional_languages")
        val additionLanguageList: List<String>,
        @SerializedName("country")
        val country: Country,
        @SerializedName("currency")
        val currency: Currency,
        @SerializedName("default_language")
        val defaultLanguage: String,
        @SerializedName("default_timezone")
        val defaultTimeZone: String,
        @SerializedName("decimal_specification")
        val decimalSpecification: DecimalSpecification,
        @SerializedName("i18n")
        val i18n: I18n,
        @SerializedName("international_code")
        val internationalCode: String
    )

    data class Country (
        @SerializedName("code")
        val code: String,
        @SerializedName("name")
        val name: String
    )

    data class I18n (
        @SerializedName("currency_formats")
        val currencyFormats: CurrencyFormat,
        @SerializedName("date_formats")
        val dateFormat: DateAndTimeFormat,
        @SerializedName("time_formats")
        val timeFormat: DateAndTimeFormat
    )

    data class CurrencyFormat (
        @SerializedName("long")
        val longFormat: Format,
        @SerializedName("short")
        val shortFormat: Format
    ) {
        data class Format (
            @SerializedName("currencyDisplay")
            val currencyDisplay: String,
            @SerializedName("maximumFractionDigits")
            val maximumFractionDigits: Int,
            @SerializedName("minimumFractionDigits")
            val minimumFractionDigits: Int
        )
    }

    data class DateAndTimeFormat (
        @SerializedName("full")
        val full: String,
        @SerializedName("long")
        val long: String,
        @SerializedName("medium")
        val medium: String,
        @SerializedName("short")
        val short: String
    )

    data class Currency (
        @SerializedName("code")
        val code: String,
        @SerializedName("symbol")
        val symbol: String
    )

    data class DecimalSpecification (
        @SerializedName("decimal_places")
        val decimalPlaces: String,
        @SerializedName("rounding_strategy")
        val roundingStrategy: String
    )

    data class Validations (
        @SerializedName("new_number_regex")
        val newNumberRegex: String,
        @SerializedName("iccid_regex")
        val iccidRegex: String,
        @SerializedName("mnp_number_regex")
        val mnpNumberRegex: String
    )

}
