/*
 * Declares a single getter that returns the current session id as a String.
 */
package app.provider

interface AppSessionProvider {
    fun getSessionId(): String
}
