package app.provider

/**
 * Gives access to user tokens and account details.
 */
interface UserInfoProvider {
    fun getAccessToken(): String
    fun getRefreshToken(): String
    fun updateUserInfo(value: String)
    fun getUserId(): String
    fun getMsisdn(): String
    fun getAccountType(): String
}
