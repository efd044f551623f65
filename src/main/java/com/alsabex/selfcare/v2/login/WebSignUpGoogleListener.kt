package com.alsabex.selfcare.v2.login

import app.google.GoogleSignInHelper.GoogleTokenCallback

/**
 * Forwards a Google ID token from the web sign-up screen to its login flow as GOOGLE social auth.
 */
internal class WebSignUpGoogleListener(private val fragment: WebSignUpFragment) :
    GoogleTokenCallback {

    override fun onGoogleTokenReceived(idToken: String) {
        fragment.loginFlowViewModel.buildSocialAuth(
            username = null,
            accessToken = idToken,
            cliendId = null,
            channel = "GOOGLE",
            redirectUrl = null
        )
        // Must come after buildSocialAuth so the Logout action runs with the new auth already set.
        fragment.loginFlowViewModel.execute(cached = false, LoginFlowViewModel.Action.Logout)
    }
}
