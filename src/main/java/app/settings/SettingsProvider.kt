package app.settings

import language.LanguageRequest
import language.SupportedLanguageRequest
import localization.LanguageConfig
import reactive.EventStream
import reactive.ValueSource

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
    fun validate(request: LanguageRequest): EventStream<Pair<Boolean, String>>
}
