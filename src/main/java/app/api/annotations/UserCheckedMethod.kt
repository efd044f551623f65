/*
 * Runtime-visible marker for functions and property getters, with a required key and a checkUser
 * flag defaulting to false.
 */
package app.api.annotations

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class UserCheckedMethod(
    val checkUser: Boolean = false,
    val key: String
)
