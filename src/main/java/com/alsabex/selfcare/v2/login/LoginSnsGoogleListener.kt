package com.alsabex.selfcare.v2.login

import app.google.GoogleSignInHelper.GoogleTokenCallback

/**
 * Forwards a Google ID token to the login flow as social auth on the GOOGLE channel.
 */
internal class LoginSnsGoogleListener(private val fragment: LoginSNSFragment) : GoogleTokenCallback {

    override fun onGoogleTokenReceived(idToken: String) {
        fragment.loginViewModel.buildSocialAuth(
            username = null,
            accessToken = idToken,
            cliendId = null,
            channel = "GOOGLE",
            redirectUrl = null
        )
        // Must come after buildSocialAuth so the Logout action runs with the new auth already set.
        fragment.loginViewModel.execute(cached = false, LoginFlowViewModel.Action.Logout)
    }
}
