/*
 * Runtime-visible function annotation carrying a required key plus an optional title, summary,
 * countries Int and default Boolean.
 */
package app.api.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodDescription(
    val key: String,
    val title: String = "",
    val summary: String = "",
    val countries: Int = 0,
    val defaultVal: Boolean = false
)
