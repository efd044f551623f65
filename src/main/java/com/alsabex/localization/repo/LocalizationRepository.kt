/*
 * Serves translated strings from an in-memory map that is filled only by observing the Room table,
 * while network fetches write into that table. getText sees stored rows only once
 * observeAllLanguageContent is subscribed and emits. requestLanguageContent forwards the API call
 * with a request-id header.
 */
package com.alsabex.localization.repo

import api.LocalizationRetrofitApi
import com.alsabex.localization.db.LocalizationRoomDataBase
import contract.LocalizationContract
import io.reactivex.Flowable
import io.reactivex.Observable
import model.LanguageContentRequest
import model.LanguageRequest
import model.RequestLanguageResponse

class LocalizationRepository(
    private val localizationRetrofitApi: LocalizationRetrofitApi,
    private val localizationRoomDataBase: LocalizationRoomDataBase
) : LocalizationContract {

    /**
     * Null until the first emission of observeAllLanguageContent, and replaced whole on each later
     * emission.
     */
    private var translations: Map<String, CharSequence>? = null

    override fun getText(key: String): CharSequence {
        // Falls back to the key itself, so getText("home_title") returns "home_title" while the
        // map is null or lacks that key.
        return translations?.get(key) ?: key
    }

    override fun fetchLanguageContent(contentRequest: LanguageContentRequest): Observable<Boolean> {
        val headers = hashMapOf("x-requestId" to contentRequest.requestId)
        return localizationRetrofitApi.getLanguageContent(
            contentRequest.language,
            application = "APP",
            headers = headers
        ).filter { it.languages.isNotEmpty() }
            .map { languageData -> languageData.items }
            .map { items ->
                localizationRoomDataBase.languageDao().deleteAll()
                localizationRoomDataBase.languageDao().markAllOutdated()
                // Emits true only if insertAll returns a non-empty result; responses with no
                // languages were filtered out above and emit nothing.
                localizationRoomDataBase.languageDao().insertAll(items).isNotEmpty()
            }
    }

    override fun observeAllLanguageContent(): Flowable<Boolean> {
        return localizationRoomDataBase.languageDao().observeAll().map { map ->
            translations = map
            map.isNotEmpty()
        }
    }

    override fun requestLanguageContent(languageRequest: LanguageRequest): Observable<RequestLanguageResponse> {
        val headers = hashMapOf("x-requestId" to languageRequest.requestId)
        return localizationRetrofitApi.requestLanguage(application = "APP", headers = headers)
    }
}
