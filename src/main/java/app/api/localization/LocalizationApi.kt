/*
 * Declares two Retrofit GET endpoints that return RxJava Observables: one lists the supported
 * languages for a component, and the other fetches a language's keys for a component. Every call
 * sends the fixed version, localize and tenant headers from the companion constants. It also sends
 * whatever entries the caller puts in the headers map.
 */
package app.api.localization

import app.errors.ErrorClass
import language.dto.SupportedLanguagesDto
import language2.LanguageMapperDto
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Query

interface LocalizationApi {

    companion object {
        private const val DEFAULT_VERSION = "VLI-Version: v1"
        private const val LANGUAGES_PATH = "/localisation/languages"
        private const val LANGUAGE_KEYS_PATH = "/localisation/language/keys"
        private const val LOCALIZE_TRUE = "VLI-Localize: true"
        private const val VLI_TENANT_HEADER = "VLI-Tenant: clx"
    }

    @ErrorClass
    @Headers(DEFAULT_VERSION, LOCALIZE_TRUE, VLI_TENANT_HEADER)
    @GET(LANGUAGES_PATH)
    fun getLanguages(
        @Query(value = "component") component: String,
        @HeaderMap headers: MutableMap<String, String>
    ): Observable<SupportedLanguagesDto>

    /**
     * Both langCode and component are sent as query parameters on the keys path.
     */
    @ErrorClass
    @Headers(DEFAULT_VERSION, LOCALIZE_TRUE, VLI_TENANT_HEADER)
    @GET(LANGUAGE_KEYS_PATH)
    fun getLanguageKeys(
        @Query(value = "langCode") langCode: String,
        @Query(value = "component") component: String,
        @HeaderMap headers: MutableMap<String, String>
    ): Observable<LanguageMapperDto>
}
