/*
 * Saves the consent response's enabled flag as the user's analytics preference in
 * privacyPreferences.
 */
package com.alsabex.selfcare.v2.login

import model.ConsentManagementResp

class AnalyticsPrefCallback(val model: LoginFlowViewModel) : Function1<ConsentManagementResp, Unit> {
    override fun invoke(response: ConsentManagementResp) {
        model.privacyPreferences.saveBoolean("user_analytic_enabled", response.enabled)
    }
}
