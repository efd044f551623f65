/*
 * Launch getSignInIntent with getRequestCode, then hand the result Intent to handleSignInResult.
 */
package signin

import android.content.Intent

interface SignInProvider {

    fun getSignInIntent(): Intent

    fun getRequestCode(): Int

    fun handleSignInResult(data: Intent?)

    interface TokenCallback {
        fun onTokenReceived(token: String)
    }


}
