/*
 * Holds one process-wide mutable MethodSet of up to three reflected methods, plus a shared
 * all-null set.
 */
package app.reflect

import java.lang.reflect.Method

object StackWalkerCache {
    class MethodSet(
        val primary: Method?,
        val secondary: Method?,
        val tertiary: Method?
    )

    @JvmField
    var cached: MethodSet? = null

    @JvmField
    val EMPTY = MethodSet(null, null, null)

}
