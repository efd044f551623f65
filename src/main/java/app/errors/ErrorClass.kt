/*
 * Tags API methods with an integer error class that can be read through reflection at runtime.
 */
package app.errors

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ErrorClass(
    val errorClass: Int = 0
)
