/*
 * Four interfaces the support setup reads from. Its cached token getter and setter let a caller
 * compare the current registration token with the stored one and store it when it changes.
 */
package supportapi

/**
 * What the support (chat and help centre) setup reads from the app: settings, account
 * configuration, limits and the signed-in user.
 */
interface SupportSettingsApi {
    val isSupportEnabled: Boolean
    val registrationToken: String
    fun getCachedToken(): String?
    fun getZendeskAccountKey(): String
    fun setCachedToken(token: String?)
}

interface ZendeskConfig {
    fun getZendeskAppId(): String
    fun getZendeskAccountUrl(): String
    fun getZendeskAuth(): String
}

interface ZendeskSettings {
    fun getSupportEmail(): String
    fun getSupportPhone(): String
    fun getRetryLimit(): Int
    fun isSyncEnabled(): Boolean
}

/**
 * setLastChatTime is the only write among these user reads.
 */
interface UserProvider {
    fun getName(): String
    fun getUserId(): String
    fun getSessionKey(): String?
    fun setLastChatTime(time: Long)
    fun getPhoneNumber(): String
    fun getMobileNumber(): String
}
