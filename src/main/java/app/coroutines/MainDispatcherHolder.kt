/*
 * Builds a main-thread coroutine dispatcher from an async main-looper Handler; createHandler makes
 * Handlers whose async messages are not held back by synchronous barriers.
 */
package app.coroutines

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

@Volatile
private var choreographer: Choreographer? =
    null

/**
 * runCatching turns any failure while building or casting into a null dispatcher.
 */
private val dispatcher: DelayedDispatcher? = runCatching {
    HandlerContext(
        createHandler(Looper.getMainLooper(), async = true),
        null,
        false
    ) as DelayedDispatcher
}.getOrNull()

@Suppress("DEPRECATION")
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) return Handler(looper)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    }
    // On older releases the hidden (Looper, Callback, async) constructor is tried; only
    // NoSuchMethodException falls back, and other reflection errors propagate.
    return try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.javaPrimitiveType
        ).newInstance(looper, null, true)
    } catch (e: NoSuchMethodException) {
        // fallback to a handler with synchronous barriers
        Handler(looper)
    }
}
