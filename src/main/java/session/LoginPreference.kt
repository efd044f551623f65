/*
 * Abstracts stored login and session state: the login status and tokens are read-only, setters
 * cover identifiers and session flags, and userId is mutable.
 */
package session

interface LoginPreference {

    val isLoggedIn: Boolean

    val accessToken: String
    val refreshToken: String

    fun setAccountId(accountId: String)
    fun setDeviceId(deviceID: String)
    fun setRememberMe(rememberMe: Boolean)
    fun setBiometricEnabled(enable: Boolean)
    fun invalidate()
    fun setSessionActive(active: Boolean)
    var userId: String
    val userName: String
    fun setPushToken(token: String)
}
