/*
 * Gson-read payload of one language's strings. toEntities turns each key/value pair into a
 * LanguageKeyEntity in the same order, carrying only key and value.
 */
package language2

import app.data.entity.LanguageKeyEntity
import language.dto.KeyValuesDto as LanguageKeyDto
import com.google.gson.annotations.SerializedName

data class LanguageMapperDto(
    @SerializedName("language") private val language: String,
    @SerializedName("keys") val keys: List<LanguageKeyDto>,
) {
    fun toEntities(): List<LanguageKeyEntity> {
        return keys.map {
            LanguageKeyEntity(
                key = it.key,
                value = it.value
            )
        }
    }
}
