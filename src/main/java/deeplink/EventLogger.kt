package deeplink

import android.os.Bundle

/** Application hook to log events */
interface EventLogger {
    /**
     * The bundle defaults to null when an event has no extra data.
     */
    fun logEvent(eventName: String, action: String, bundle: Bundle? = null): Boolean
}
