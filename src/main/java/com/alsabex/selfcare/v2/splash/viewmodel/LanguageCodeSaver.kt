/*
 * Stores the given language code with an asynchronous apply(), then reports success through the
 * view model's result LiveData.
 */
package com.alsabex.selfcare.v2.splash.viewmodel

import oa.BaseViewModel.ViewState.Resource

internal class LanguageCodeSaver(val viewModel: LaunchViewModel) : (String) -> Unit {
    override fun invoke(languageCode: String) {
        viewModel.preferences.sharedPreferences.edit()
            .putString("language_code", languageCode).apply()
        // Setting value directly requires the main thread.
        viewModel.resultLiveData.value = Resource(Resource(true))
    }
}
