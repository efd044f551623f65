/*
 * One callback with no arguments, so the handler gets no detail about the failure.
 */
package session

/**
 * Told when the stored session can't be read (no user id in the session token): the user has to
 * sign in again.
 */
interface SessionErrorHandler {
    fun onSessionError()
}
