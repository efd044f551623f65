/*
 * Maps short keys to distinct powers of two, so values can be combined as bit flags.
 */
package app.api.annotations

object FlagConstants {
    val flagNames = mapOf(
        "xx" to 1,
        "sg" to 2,
        "id" to 4,
        "pk" to 8
    )
}
