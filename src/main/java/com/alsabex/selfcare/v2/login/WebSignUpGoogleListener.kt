/*
 * Receives a Google ID token and hands it to WebSignUpFragment's LoginFlowViewModel as a GOOGLE
 * social-auth access token with no username, client id or redirect, then dispatches a Logout
 * action.
 */
package com.alsabex.selfcare.v2.login

import signin.SignInProvider

internal class WebSignUpGoogleListener(private val fragment: WebSignUpFragment) :
    SignInProvider.TokenCallback {

    override fun onTokenReceived(idToken: String) {
        fragment.getLoginFlowViewModel().buildSocialAuth(
            username = null,
            accessToken = idToken,
            cliendId = null,
            channel = "GOOGLE",
            redirectUrl = null
        )
        fragment.getLoginFlowViewModel().execute(false, LoginFlowViewModel.Action.Logout())
    }
}
