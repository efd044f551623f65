/*
 * Contract for a prioritized source that returns a string map through an RxJava Maybe.
 */
package app.data.language

import app.data.entity.LanguageKeyEntity
import io.reactivex.Maybe

interface DataSource2 {
    val priority: Int

    fun fetchSettings(): Maybe<Map<String, String>>

    fun toIds(entity: List<LanguageKeyEntity>): List<Long>

    fun refresh()
}
