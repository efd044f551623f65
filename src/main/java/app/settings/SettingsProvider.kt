/*
 * Declares a settings source that localizes keys to text, fetches supported-language
 * configuration, emits an enabled flag at most once, and validates language requests.
 */
package app.settings

import language.LanguageRequest
import language.SupportedLanguageRequest
import io.reactivex.Maybe
import io.reactivex.Observable
import language.dto.SupportedLanguagesDto as LanguageConfig

interface SettingsProvider {

    fun localize(key: String): CharSequence

    fun fetchConfig(request: SupportedLanguageRequest): Observable<LanguageConfig>

    fun observeEnabled(): Maybe<Boolean>

    /**
     * Each emission pairs a result flag with an optional message.
     */
    fun validate(request: LanguageRequest): Observable<Pair<Boolean, String?>>
}
