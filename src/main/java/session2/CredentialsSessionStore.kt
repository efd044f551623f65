/*
 * Maps the chat session fields onto credential preferences and turns missing strings into empty
 * ones.
 */
package session2

import app.credentials.CredentialsPreferences

/**
 * The signed-in session as live chat reads it, kept in the app's credentials: signed in while
 * registered; the chat's access token starts as the session key.
 */
class CredentialsSessionStore(private val credentials: CredentialsPreferences) : SessionStore {
    override val isLoggedIn: Boolean get() = credentials.isRegistered
    /**
     * Copied once at construction and writable afterwards. The other fields re-read the
     * preferences on every access.
     */
    override var accessToken: String = credentials.sessionKey.orEmpty()
    override val refreshToken: String get() = credentials.getString("refresh_token").orEmpty()
    override val userId: String get() = credentials.userId.orEmpty()
    override val userEmail: String get() = credentials.verifiedEmail.orEmpty()
}
