package reflect

import app.func.Func

/**
 * Something that is backed by a Java class.
 */
interface ClassHolder : Func {

    /**
     * The Java class this object stands for.
     */
    val jClass: Class<*>

}
