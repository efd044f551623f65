/*
 * Declares an interface with no members, contravariant in T and covariant in V.
 */
package app.convert

interface Converter2<in T, out V> {
}
