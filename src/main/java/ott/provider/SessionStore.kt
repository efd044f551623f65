/*
 * Read-only contract exposing a name and an integer size.
 */
package ott.provider

interface SessionStore {
    val name: String

    val size: Int
}
