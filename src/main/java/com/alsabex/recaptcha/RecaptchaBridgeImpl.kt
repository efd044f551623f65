/*
 * Ties reCAPTCHA login checks to an AppCompatActivity's lifecycle. The constructor registers the
 * bridge as an observer, and ON_CREATE initialises the client and stores the handle. getLoginToken
 * runs a LOGIN action with that handle, and ON_DESTROY or an explicit close releases it. All async
 * callbacks check the closed flag, so results that arrive after close are dropped.
 */
package com.alsabex.recaptcha

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import bridge.RecaptchaBridge
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaActionType
import com.google.android.gms.recaptcha.RecaptchaHandle
import timber.log.Timber

class RecaptchaBridgeImpl(
    private val activity: AppCompatActivity,
    private val siteKey: String
) : RecaptchaBridge, LifecycleObserver {

    /**
     * Null until the init task succeeds, and getLoginToken answers null while it is unset.
     */
    private var handle: RecaptchaHandle? = null
    private var closed = false

    init {
        Timber.tag(TAG).d("init with siteKey = $siteKey")
        // Lifecycle replays past events to a new observer, so onCreate still runs when the bridge
        // is built after the activity was created.
        activity.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        Recaptcha.getClient(activity)
            .init(siteKey)
            .addOnSuccessListener { recaptchaHandle ->
                if (!closed) {
                    Timber.tag(TAG).d("Got recaptcha handle")
                    handle = recaptchaHandle
                }
            }
            .addOnFailureListener { handleError(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        close()
    }

    override fun getLoginToken(loginToken: (String?) -> Unit) {
        // The answer is null rather than waiting, so a request made before init finishes gets no
        // token.
        if (handle == null || closed) {
            loginToken(null)
            return
        }
        Recaptcha.getClient(activity)
            .execute(handle!!, RecaptchaAction(RecaptchaActionType("LOGIN")))
            .addOnSuccessListener { recaptchaResultData ->
                if (!closed) {
                    loginToken(recaptchaResultData.tokenResult)
                }
            }.addOnFailureListener {
                // Failures are logged first, then reported as a null token.
                handleError(it)
                loginToken(null)
            }
    }

    fun handleError(exception: Exception) {
        // Only the ApiException codes listed below are logged as warnings. Other codes produce no
        // log, and exceptions that are not ApiException are logged as errors.
        if (exception is ApiException) {
            // reCAPTCHA API status codes
            when (exception.statusCode) {
                36014 -> {
                    Timber.tag(TAG).w("The operation was aborted")
                }
                36010 -> {
                    Timber.tag(TAG).w("All allowed verification attempts are exhausted")
                }
                36008 -> {
                    Timber.tag(TAG).w("The verification PIN has invalid format")
                }
                36009 -> {
                    Timber.tag(TAG).w("The verification PIN does not match the PIN sent to the challenged account")
                }
                36006 -> {
                    Timber.tag(TAG).w("The challenge account request token has expired")
                }
                36007 -> {
                    Timber.tag(TAG).w("The challenge account request token is invalid")
                }
                36005 -> {
                    Timber.tag(TAG).w("An internal error occurred during two factor authentication calls")
                }
                36004 -> {
                    Timber.tag(TAG).w("reCAPTCHA feature is disabled")
                }
            }
        } else {
            Timber.tag(TAG).e(exception, "Unknown exception encountered")
        }
    }

    override fun close() {
        // Set before the async close so pending callbacks see it at once. The handle itself is
        // kept, not cleared.
        closed = true
        if (handle != null) {
            val task = Recaptcha.getClient(activity)
                .close(handle!!)
            task.addOnSuccessListener {
                Timber.tag(TAG).d("Recaptcha closed")
            }
                .addOnFailureListener { handleError(it) }
        }
        // Reached when close runs before init delivered a handle, so nothing was released.
        if (handle == null) {
            Timber.tag(TAG).i("force closed!")
        }
        // Removing the observer stops a later ON_DESTROY from calling close again.
        activity.lifecycle.removeObserver(this)
    }

    companion object {
        private const val TAG = "RecaptchaBridgeImpl"
    }
}
