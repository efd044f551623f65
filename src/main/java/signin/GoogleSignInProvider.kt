/*
 * Google Sign-In implementation of SignInProvider. It builds a client that requests an ID token
 * and email, and exposes the client's sign-in Intent and the request code for the caller to
 * launch. It then extracts the ID token from the returned Intent. A token goes to the
 * TokenCallback; any failure is logged and reported, and the callback is not called.
 */
package signin

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import app.log.Logger2
import crash.CrashReporter
import pk.com.onic.R

class GoogleSignInProvider(context: Context, private var callback: SignInProvider.TokenCallback) :
    SignInProvider {

    private val signInRequestCode = 10001
    var mGoogleSignInClient: GoogleSignInClient

    init {

        // The ID token is issued for the server client id stored in resources.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(R.string.google_server_client_id))
            .requestEmail()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    override fun getSignInIntent(): Intent {
        return mGoogleSignInClient.signInIntent
    }

    override fun getRequestCode(): Int {
        return signInRequestCode
    }

    override fun handleSignInResult(data: Intent?) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)

        try {
            // getResult throws ApiException on a failed sign-in; a missing account or token throws
            // too and reaches the same catch.
            val account = task.getResult(ApiException::class.java)
            account?.idToken?.let {
                callback.onTokenReceived(it)
            } ?: throw Exception()

        } catch (exception: Exception) {
            Logger2.broadcast.debugThrowable(exception)
            CrashReporter.getInstance().report(exception)
        }
    }
}
