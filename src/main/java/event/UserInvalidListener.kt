/*
 * A single no-argument callback, so implementers get no detail of the failed call.
 */
package event

/**
 * Told when the backend refuses the signed-in user (HTTP 403, or a token refresh answered with
 * 403): the session is over and the user must sign in again.
 */
interface UserInvalidListener {
    fun onForbidden()
}
