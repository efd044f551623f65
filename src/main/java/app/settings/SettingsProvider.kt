package app.settings

import language.LanguageRequest
import language.SupportedLanguageRequest
import io.reactivex.Maybe as ValueSource
import io.reactivex.Observable as EventStream
import language.dto.SupportedLanguagesDto as LanguageConfig

interface SettingsProvider {

    fun localize(key: String): CharSequence

    /**
     * Returns a stream of language configurations for the given request.
     */
    fun fetchConfig(request: SupportedLanguageRequest): EventStream<LanguageConfig>

    fun observeEnabled(): ValueSource<Boolean>

    /**
     * Emits a pair of a boolean and a string for the request.
     */
    fun validate(request: LanguageRequest): EventStream<Pair<Boolean, String?>>
}
