package com.alsabex.selfcare.v2.login

import android.content.Intent
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import signin.SignInProvider

/**
 * SNS = Social Network Sign-in == Social Media App/Site Login
 * Fragment class that allows user to Sign-in using Google.
 *
 */

class LoginSNSFragment: EmailLogInFragmentCL()
{

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    /**
     * The Google helper gets a listener that holds this fragment, so sign-in results come back
     * here.
     */
    private val snsGoogleSingIn: SignInProvider by inject { parametersOf(LoginSnsGoogleListener(this)) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the helper's own request code is routed to it; every other result goes to the
        // parent login fragment.
        if(requestCode == snsGoogleSingIn.getRequestCode()) {
            snsGoogleSingIn.handleSignInResult(data)
        }
        else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
