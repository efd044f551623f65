package language.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * The list itself is required and non-null but may be empty.
 */
data class SupportedLanguagesDto (
    @b_2("languages")
    var supportLanguageListDto: List<LanguageDto>,
)
