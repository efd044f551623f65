package app.instrumentation

import androidx.annotation.StringRes

/**
 * Sends one named event (a string resource) with its properties.
 */
interface EventInstrumentation {
    fun track(@StringRes event: Int, properties: Map<String, Any?>)
    fun logEvent(@StringRes event: Int, properties: Map<String, Any?>)
}
