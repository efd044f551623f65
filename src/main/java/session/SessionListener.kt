/*
 * One callback with no arguments; implementers receive no user or session data.
 */
package session

/**
 * Told once a user has signed in and the app's registration steps are done.
 */
interface SessionListener {
    fun postRegistration()
}
