/*
 * The token, secret and provider name from an authentication source.
 */
package session2

interface AuthTokens {
    val token: String
    val secret: String
    val provider: String
}
