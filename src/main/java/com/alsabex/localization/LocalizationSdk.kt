/*
 * Picks and loads the app's language through a SettingsProvider and relays language-change flags
 * to subscribers. initLocalizationSdk fetches the supported languages, chooses a code, validates
 * it, then waits on observeEnabled. Two locals captured by its lambdas carry the chosen code and
 * validation message to the final step. The other public methods pass straight through to the
 * provider.
 */
package com.alsabex.localization

import androidx.annotation.Keep
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import language.LanguageRequest
import language.SupportedLanguageRequest
import language.dto.SupportedLanguagesDto as LanguageList
import app.settings.SettingsProvider

@Keep
class LocalizationSdk(private val repository: SettingsProvider) {

    companion object {
        const val DEFAULT_LANGUAGE_CODE = "en_us"
    }

    /**
     * A PublishSubject keeps no last value, so only observers already subscribed when
     * setLanguageChanged runs receive a flag.
     */
    private val _changeLanguageObservable = PublishSubject.create<Boolean>()
    val changeLanguageObservable: Observable<Boolean> = _changeLanguageObservable

    private fun getAllSupportedLanguages(request: SupportedLanguageRequest): Observable<LanguageList> {
        return repository.fetchConfig(request)
    }

    fun getAndCallLanguageListApiService(languageRequest: LanguageRequest): Observable<Pair<Boolean, String?>> {
        return repository.validate(languageRequest)
    }

    fun getStringFromCache(key: String): CharSequence {
        return repository.localize(key)
    }

    fun initLocalizationSdk(supportedLanguageRequest: SupportedLanguageRequest): Maybe<Pair<String, String?>> {
        var languageCode = ""
        var errorMessage: String? = null
        // The fetch runs on the io scheduler, is resubscribed once on error, and fails with a
        // TimeoutException after 20 seconds without an item. If no validation succeeds, or
        // observeEnabled completes empty, the Maybe completes without a value.
        return Observable.just(supportedLanguageRequest)
            .subscribeOn(Schedulers.io())
            .flatMap(::getAllSupportedLanguages)
            .retry(1)
            .timeout(1 * 20L, TimeUnit.SECONDS)
            .map {
                // requested code first, then the list's default entry, then DEFAULT_LANGUAGE_CODE
                var code = supportedLanguageRequest.languageCode
                if (code == null) {
                    // Example: with a null requested code and a list whose default entry has
                    // locale "fr", the code is "fr"; with no default entry it is en_us.
                    val item = it.supportLanguageListDto.firstOrNull { it.isDefault }
                    code = item?.locale ?: DEFAULT_LANGUAGE_CODE
                }
                languageCode = code
                languageCode
            }
            .map { langCode ->
                LanguageRequest(appId = supportedLanguageRequest.appId, languageCode = langCode)
            }
            .flatMap { getAndCallLanguageListApiService(languageRequest = it) }
            .filter { (success, message) ->
                errorMessage = message
                // The message is stored before the check, so the final pair carries the message
                // sent with the first successful validation.
                success
            }
            .firstElement()
            .flatMap { loadLanguageFromCache() }
            .map { languageCode to errorMessage }
    }

    fun loadLanguageFromCache(): Maybe<Boolean> {
        return repository.observeEnabled()
    }

    fun setLanguageChanged(isChanged: Boolean) {
        _changeLanguageObservable.onNext(isChanged)
    }
}
