/*
 * A read-only view of an account's name, email, level and active state.
 */
package session2

interface AccountInfo {
    val displayName: String
    val email: String
    val level: Int
    val isActive: Boolean
}
