/*
 * Gson wrapper that maps the "languages" JSON array to LanguageDto items.
 */
package language.dto

import com.google.gson.annotations.SerializedName

data class SupportedLanguagesDto (
    @SerializedName("languages")
    var supportLanguageListDto: List<LanguageDto>,
)
