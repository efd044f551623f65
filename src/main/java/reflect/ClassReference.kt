/*
 * Wraps a Java class, and equality and hash use only jClass, so moduleName never changes a
 * comparison.
 */
package reflect

class ClassReference(
    override val jClass: Class<*>,
    moduleName: String
) : ClassHolder {

    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
