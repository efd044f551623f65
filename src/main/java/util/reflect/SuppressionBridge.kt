/*
 * Provides overridable helpers for attaching a suppressed exception and for creating a Random. The
 * Throwable.addSuppressed lookup runs once, when the private holder is first used. Every later
 * call then reuses the cached Method, or null.
 */
package util.reflect

import java.lang.reflect.Method
import kotlin.random.Random
import random.ThreadLocalRandomImpl

/*
Calls Throwable.addSuppressed through reflection; does nothing when that method is not available.
 */
internal open class SuppressionBridge {
    open fun addSuppressedSafely(exception: Throwable, suppressedException: Throwable) {
        AddSuppressedMethodHolder.addSuppressedMethod?.apply {
            invoke(exception, suppressedException)
        }
    }

    /**
     * Returns a ThreadLocalRandomImpl typed as Random; subclasses can override this to supply
     * another source.
     */
    open fun createRandom(): Random {
        return ThreadLocalRandomImpl()
    }

    private object AddSuppressedMethodHolder {
        /**
         * Throwable.addSuppressed, or null if it is not available.
         */
        @JvmField
        val addSuppressedMethod: Method?

        init {
            val throwableMethods = Throwable::class.java.methods
            addSuppressedMethod = throwableMethods.firstOrNull { method ->
                method.name == "addSuppressed"
                        && method.parameterTypes.size == 1
                        && method.parameterTypes[0] == Throwable::class.java
            }
            throwableMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
