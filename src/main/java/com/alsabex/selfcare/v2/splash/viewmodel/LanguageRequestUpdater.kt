/*
 * Passes a LanguageRequest to the view model's languageRepo.updateLanguage and returns the
 * resulting Maybe<String> unchanged, adding no logic of its own.
 */
package com.alsabex.selfcare.v2.splash.viewmodel

import io.reactivex.Maybe
import z5.LanguageRequest

internal class LanguageRequestUpdater(val viewModel: LaunchViewModel) :
    (LanguageRequest) -> Maybe<String> {
    override fun invoke(languageRequest: LanguageRequest): Maybe<String> {
        return viewModel.languageRepo.updateLanguage(languageRequest)
    }

}
