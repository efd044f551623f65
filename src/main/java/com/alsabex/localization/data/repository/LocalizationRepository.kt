/*
 * Fetches supported languages and language keys from the API, saves translations through the Room
 * DAO, and answers lookups from an in-memory map. observeEnabled must emit before localize can
 * return anything but keys. validate writes only to the database, not to that map.
 */
package com.alsabex.localization.data.repository

import app.api.localization.LocalizationApi
import com.alsabex.localization.data.local.LocalizationDatabase
import io.reactivex.Maybe
import io.reactivex.Observable
import language.dto.SupportedLanguagesDto as ConfigResponse
import language.LanguageRequest
import language.SupportedLanguageRequest
import app.settings.SettingsProvider

class LocalizationRepository(
        private val apiService: LocalizationApi,
        private val database: LocalizationDatabase
) : SettingsProvider {

    private var translations: Map<String, CharSequence>? = null

    override fun fetchConfig(languageRequest: SupportedLanguageRequest): Observable<ConfigResponse> {
        val map = hashMapOf<String, String>("x-requestId" to languageRequest.appId)

        return apiService.getLanguages("APP", map)
    }
    /**
     * Falls back to the key when no map is loaded or the key is absent: with map {"hi" to "Hola"},
     * localize("bye") returns "bye".
     */
    override fun localize(key: String): CharSequence {
        val currentTranslations = translations ?: return key
        return currentTranslations[key] ?: return key
    }

    override fun observeEnabled(): Maybe<Boolean> {
        return database.localizationDao().fetchSettings()
            .map { translation ->
                this.translations = translation
                translation.isNotEmpty()
            }
    }

    override fun validate(request: LanguageRequest): Observable<Pair<Boolean, String?>> {
        val map: MutableMap<String, String> = hashMapOf("x-requestId" to request.appId)
        // A null language code is sent as an empty string. Responses with no keys are filtered
        // out, so they emit nothing.
        return apiService.getLanguageKeys(request.languageCode.orEmpty(), "APP", map)
                .filter { it.keys.isNotEmpty() }
                .map {
                    it.toEntities()
                }
                .map { list ->
                    if (list.isEmpty()) {
                        // Only reached when toEntities yields nothing, so the message always ends
                        // with 0.
                        true  to "List is Empty from Api -" + list.size

                    } else {
                        database.localizationDao().priority
                        database.localizationDao().refresh()
                        // Emits true when toIds returns any ids, after refresh has run on the DAO.
                        val insertedItems = database.localizationDao().toIds(list).isNotEmpty()

                        insertedItems to null
                    }
                }
    }


}
