/*
 * Mutable pair of a library's name and link, both nullable.
 */
package app.licenses

data class Library(
    var name: String?,
    var link: String?
)
