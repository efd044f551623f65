/*
 * Exposes user tokens and identity fields; only the access token has a setter.
 */
package app.provider

interface UserInfoProvider {
    val accessToken: String
    val refreshToken: String
    fun setAccessToken(value: String)
    val userId: String
    val msisdn: String
    val accountType: String
}
