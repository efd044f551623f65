/*
 * Holds no state of its own: both get and set go straight to SharedInstanceHolder.instance.
 */
package instrumentation

import app.clickstream.ClickstreamManager

/**
 * The Clickstream V2 manager, or null when Clickstream V2 is off (SharedInstanceHolder.instance).
 */
object ClickstreamHolder {
    var manager: ClickstreamManager?
        get() = SharedInstanceHolder.instance
        set(value) {
            SharedInstanceHolder.instance = value
        }
}
