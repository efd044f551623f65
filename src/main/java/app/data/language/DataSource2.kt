package app.data.language

import entity.LanguageKeyEntity

/**
 * Contract for a language settings source; only the member signatures are fixed here.
 */
interface DataSource2 {
    val priority: Int

    fun fetchSettings(): `in`.i_2<Map<String?, String?>?>

    fun toIds(entity: MutableList<LanguageKeyEntity?>?): MutableList<Long?>?

    fun refresh()
}
