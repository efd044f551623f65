/*
 * Keeps a single process-wide ClickstreamManager reference, null until a caller assigns it.
 */
package instrumentation

import app.clickstream.ClickstreamManager
import com.newrelic.agent.android.instrumentation.Instrumented

@Suppress("unused")
@Instrumented
object SharedInstanceHolder {
    @JvmField
    var instance: ClickstreamManager? = null
}
