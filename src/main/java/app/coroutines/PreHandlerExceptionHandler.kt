/*
 * Coroutine exception handler that, only on API 26 and 27, passes each exception to the thread's
 * uncaught-exception pre-handler, found once by reflection and cached; on other API levels it does
 * nothing.
 */
package app.coroutines

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    @Volatile
    private var _preHandler: Any? = this // a Method or null once looked up, this before the lookup

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            // A cached value other than this, including null, means the lookup already ran and is
            // reused.
            val preHandler = _preHandler.let { cached ->
                if (cached !== this) return@let cached as Method?
                val newPreHandler =
                    try {
                        // The method must be public and static because it is invoked below with a
                        // null receiver.
                        Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler").let { method ->
                            val hasCorrectModifiers = Modifier.isPublic(method.modifiers) &&
                                    Modifier.isStatic(method.modifiers)
                            if (hasCorrectModifiers) method else null
                        }
                    } catch (t: Throwable) {
                        null
                    }
                // Any failure stores null, so the lookup is not retried.
                _preHandler = newPreHandler
                newPreHandler
            }

            val invokedExceptionHandler = preHandler?.invoke(null) as? Thread.UncaughtExceptionHandler
            invokedExceptionHandler?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
