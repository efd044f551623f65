/*
 * Takes the Google ID token from the sign-in provider, passes it to the fragment's view model as a
 * GOOGLE social-auth access token with no username, client id or redirect, then dispatches a
 * Logout action.
 */
package com.alsabex.selfcare.v2.login

import signin.SignInProvider

internal class LoginSnsGoogleListener(private val fragment: LoginSNSFragment) : SignInProvider.TokenCallback {

    override fun onTokenReceived(idToken: String) {
        fragment.viewModel.buildSocialAuth(
            username = null,
            accessToken = idToken,
            cliendId = null,
            channel = "GOOGLE",
            redirectUrl = null
        )
        fragment.viewModel.execute(false, LoginFlowViewModel.Action.Logout())
    }
}
