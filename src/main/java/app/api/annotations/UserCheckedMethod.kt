package app.api.annotations

/**
 * Runtime retention keeps this annotation readable by reflection.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class UserCheckedMethod(
    val checkUser: Boolean = false,
    val key: String
)
