/*
 * Implements LoginPreference as a thin mapping onto CredentialsPreferences. Each getter reads one
 * key or property there, and each setter writes one. The class holds no state of its own.
 * invalidate clears the whole credentials store, so all values set here go together.
 */
package app.credentials

import session.LoginPreference

class UserSessionState(private val credentialsPreferences: CredentialsPreferences) : LoginPreference {

    /**
     * Defaults to false when "telco_user" has never been written.
     */
    override val isLoggedIn: Boolean
        get() = credentialsPreferences.preferences.getBoolean("telco_user", false)
    override val accessToken: String
        get() = credentialsPreferences.userType

    override val refreshToken: String
        get() = credentialsPreferences.sessionKey

    override fun setRememberMe(value: Boolean) {
        credentialsPreferences.putBoolean("first_register", value)
    }

    /**
     * Writes "telco_user", the same key isLoggedIn reads.
     */
    override fun setBiometricEnabled(value: Boolean) {

        credentialsPreferences.putBoolean("telco_user", value)
    }

    override fun setUserId(value: String) {
        credentialsPreferences.putString("registration_hash", value, false)
    }

    override fun setAccountId(value: String) {
        // Sets the key property directly rather than going through putString.
        credentialsPreferences.key = value
    }

    override fun invalidate() {
        credentialsPreferences.clear()
    }

    override fun setDeviceId(value: String) {
        credentialsPreferences.putString("country_iso", value, false)
    }

    override fun setSessionActive(value: Boolean) {
        credentialsPreferences.putBoolean("registered", value)
    }

    override fun setPushToken(value: String) {
        credentialsPreferences.putString("user_type", value, false)
    }

    override val userId: String
        get() = credentialsPreferences.userId

    override val userName: String
        get() = credentialsPreferences.countryIso
}
