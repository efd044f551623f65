/*
 * Session identity and tokens, with a setter for the expiry time.
 */
package session2

interface UserSession {
    val userId: String
    fun setExpiry(expiry:Long)
    val sessionId: String
    val accessToken:String
    val refreshToken:String
    val name:String
}
