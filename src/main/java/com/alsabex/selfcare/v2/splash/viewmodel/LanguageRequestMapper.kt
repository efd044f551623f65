/*
 * Builds a LanguageRequest from the app id and the stored language code; it ignores the config
 * response, and a blank stored code is sent as null.
 */
package com.alsabex.selfcare.v2.splash.viewmodel

import t8.GlobalConfigResponse
import z5.LanguageRequest

internal class LanguageRequestMapper(
    val appId: String,
    val viewModel: LaunchViewModel
) : (GlobalConfigResponse) -> LanguageRequest {
    override fun invoke(response: GlobalConfigResponse): LanguageRequest {
        return LanguageRequest(
            appId,
            viewModel.preferences.languageCode.takeIf { it.isNotBlank() })
    }

}
