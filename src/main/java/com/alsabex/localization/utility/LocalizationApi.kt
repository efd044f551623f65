/*
 * Resolves a language code and loads resources on an io thread. It fetches the languages, picks a
 * code, requests a refresh for that code and, once a refresh emits true, requests resources and
 * emits the chosen code.
 */
package com.alsabex.localization.utility

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import model.LanguageCodeRequest
import model.LanguageRequest
import repository.LocalizationRepository

class LocalizationApi(val repository: LocalizationRepository) {

    private val subject = PublishSubject.create<Boolean>()
    val changes: Observable<Boolean> = subject

    fun initializeLocalizationApi(request: LanguageRequest): Maybe<String> {
        // Set inside the first map and read by the last one, so the chosen code survives the
        // refresh and resource steps.
        var languageCode = ""
        return Observable.just(request)
            .subscribeOn(Schedulers.io())
            .flatMap { repository.requestLanguages(it) }
            .map { response ->
                languageCode =
                    request.languageCode ?: response.languages().find { it.isDefault() }?.code()
                            ?: "en_us"
                languageCode
            }
            .map { LanguageCodeRequest(request.country, it) }
            .flatMap { repository.maybeRequestLanguageRefresh(it) }
            .filter { it }
            .firstElement()
            .flatMap { repository.requestResources() }
            .map { languageCode }
    }
}
