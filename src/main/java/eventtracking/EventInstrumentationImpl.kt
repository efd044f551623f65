/*
 * The event is a string resource id. The click stream receives the id itself, reported as a click
 * with a uuid identifier type, while CleverTap receives the string it resolves to through
 * ClevertapUtils' context.
 */
package eventtracking

import app.analytics.AnalyticsTracker
import app.instrumentation.EventInstrumentation
import com.alsabex.instrumentation.UserAction
import com.alsabex.instrumentation.ViewIdentifierType
import com.alsabex.instrumentation.clevertap.ClevertapUtils

/**
 * Reports each event to the click stream and to CleverTap, with the same properties.
 */
class EventInstrumentationImpl : EventInstrumentation {
    override fun track(event: Int, properties: Map<String, Any?>) {
        AnalyticsTracker.reportStringRes(event, ViewIdentifierType.uuid, UserAction.CLICK, value = properties)
        ClevertapUtils.send(ClevertapUtils.context.getString(event), properties)
    }

    /**
     * logEvent is an alias and sends the same two reports.
     */
    override fun logEvent(event: Int, properties: Map<String, Any?>) = track(event, properties)
}
