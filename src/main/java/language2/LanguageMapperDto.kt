package language2

import dto.LanguageKeyDto
import entity.LanguageKeyEntity
import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the keys become entities; the language field is not carried into them.
 */
data class LanguageMapperDto(
    @b_2("language") private val language: String,
    @b_2("keys") val keys: List<LanguageKeyDto>,
) {
    /**
     * Each DTO's key maps to key2 and its value to defaultValue.
     */
    fun toEntities(): List<LanguageKeyEntity> {
        return keys.map {
            LanguageKeyEntity(
                key2 = it.key,
                defaultValue = it.value
            )
        }
    }
}
