/*
 * Declares an analytics tracker contract: switches for level, enabled, opt-in and debug, a flush,
 * and five send methods that each take an event id and string key-value pairs.
 */
package analytics3

interface AnalyticsTracker {
    fun setLevel(level: Int)
    fun setEnabled(enabled: Boolean)
    fun flush()
    fun setOptIn(enabled: Boolean)
    fun setDebug(enabled: Boolean)

    fun sendEvent(eventId: Int, values: Map<String, String>)
    fun sendTimedEvent(eventId: Int, values: Map<String, String>)
    fun sendPurchase(eventId: Int, values: Map<String, String>)

    fun sendError(eventId: Int, values: Map<String, String>)
    fun sendUpdate(eventId: Int, values: Map<String, String>)
}
