/*
 * Session data with a login state; only accessToken is writable.
 */
package session2

interface SessionStore {
    val isLoggedIn: Boolean
    var accessToken: String
    val refreshToken: String
    val userId: String
    val userEmail: String
}
