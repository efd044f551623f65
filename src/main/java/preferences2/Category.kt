package preferences2

/**
 * Marks a class or function as a settings category.
 * @property name category name; required
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class Category(
    val name: String,
    val desc: String = "",
    val sharedPrefName: String
)
