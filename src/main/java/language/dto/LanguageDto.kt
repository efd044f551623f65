/*
 * Gson DTO describing one language: label, locale, and default/enabled flags, both false when
 * omitted.
 */
package language.dto

import com.google.gson.annotations.SerializedName

data class LanguageDto (
    @SerializedName("default")
    var isDefault: Boolean = false,

    @SerializedName("enabled")
    var isEnabled: Boolean = false,

    @SerializedName("label")
    var label: String,

    @SerializedName("locale")
    var locale: String,
)
