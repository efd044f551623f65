package config2

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only validations is nullable, so a response without that block is still accepted while every
 * country field is non-null.
 */
data class GlobalConfigJsonResponse (
    @b_2("country_config")
    val countryConfig: CountryConfig,
    @b_2("validations")
    val validations: Validations?
) {
    /**
     * additionLanguageList holds only the extra languages, alongside defaultLanguage.
     */
    data class CountryConfig (
        @b_2("additional_languages")
        val additionLanguageList: List<String>,
        @b_2("country")
        val country: Country,
        @b_2("currency")
        val currency: Currency,
        @b_2("default_language")
        val defaultLanguage: String,
        @b_2("default_timezone")
        val defaultTimeZone: String,
        @b_2("decimal_specification")
        val decimalSpecification: DecimalSpecification,
        @b_2("i18n")
        val i18n: I18n,
        @b_2("international_code")
        val internationalCode: String
    )

    data class Country (
        @b_2("code")
        val code: String,
        @b_2("name")
        val name: String
    )

    /**
     * Date and time formats share one type, so both carry the same four styles.
     */
    data class I18n (
        @b_2("currency_formats")
        val currencyFormats: CurrencyFormat,
        @b_2("date_formats")
        val dateFormat: DateAndTimeFormat,
        @b_2("time_formats")
        val timeFormat: DateAndTimeFormat
    )

    /**
     * Long and short currency formats share one Format shape and differ only in their values.
     */
    data class CurrencyFormat (
        @b_2("long")
        val longFormat: Format,
        @b_2("short")
        val shortFormat: Format
    ) {
        data class Format (
            @b_2("currencyDisplay")
            val currencyDisplay: String,
            @b_2("maximumFractionDigits")
            val maximumFractionDigits: Int,
            @b_2("minimumFractionDigits")
            val minimumFractionDigits: Int
        )
    }

    data class DateAndTimeFormat (
        @b_2("full")
        val full: String,
        @b_2("long")
        val long: String,
        @b_2("medium")
        val medium: String,
        @b_2("short")
        val short: String
    )

    data class Currency (
        @b_2("code")
        val code: String,
        @b_2("symbol")
        val symbol: String
    )

    /**
     * decimalPlaces is kept as a String, so callers parse it before numeric use.
     */
    data class DecimalSpecification (
        @b_2("decimal_places")
        val decimalPlaces: String,
        @b_2("rounding_strategy")
        val roundingStrategy: String
    )

    /**
     * The three patterns arrive as plain strings and are compiled by whoever validates input.
     */
    data class Validations (
        @b_2("new_number_regex")
        val newNumberRegex: String,
        @b_2("iccid_regex")
        val iccidRegex: String,
        @b_2("mnp_number_regex")
        val mnpNumberRegex: String
    )

}
