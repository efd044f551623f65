package com.alsabex.instrumentation.newrelic

import android.content.Context
import androidx.annotation.StringRes
import com.newrelic.agent.android.NewRelic
import crash.CrashReporter
import pk.com.onic.R
import app.provider.CompositeProvider
import timber.log.Timber

internal object NewRelicUtil {
    lateinit var context: Context
    lateinit var instrumentationData: CompositeProvider

    // True means events won't be sent to NewRelic. Note: By default this is true
    var disabled = true

    enum class NewRelicEventTypes(val constName: String) {
        LOAD_TIME("LoadTime");
    }

    /**
     * Breadcrumbs
     */
    fun recordBreadcrumb(@StringRes rid: Int, breadcrumbEvent: String, attributes: Map<String, Any>? = null) {
        // Events are dropped until disabled is set to false, since it starts as true.
        if (disabled) return
        val map = createEventAttributes(
            breadcrumbEvent,
            rid,
            attributes,
            null
        )
        try {
            // The breadcrumb name comes from the resource id, with the same zero fallback used
            // for the attributes.
            val event = getResourceString(if (rid == 0) R.string.fallback else rid)
            // An empty map means building the attributes failed, so nothing is sent.
            if (map.isNotEmpty()) {
                // when record breadcrumb event then setting who is performing that event
                NewRelic.recordBreadcrumb(event, map)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Load time events
     */
    fun recordLoadTimeEvent(eventName: String, loadtime: Long, @StringRes rid: Int, attributes: Map<String, Any>? = null) {
        if (disabled) return
        // The caller attributes are passed on so they reach the event.
        val map = createEventAttributes(
            eventNameUni = eventName,
            rid = rid,
            attributes = attributes,
            loadTime = loadtime
        )
        try {
            if (map.isNotEmpty()) {
                // when record custom event then setting who is performing that event
                NewRelic.recordCustomEvent(NewRelicEventTypes.LOAD_TIME.constName, map)
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Convert Resource Id to String
     * @param rid Resource Id of String . Should be added to values.xml resource file and referenced using R.string.<id>
     * @return the string from the resource id
     */
    private fun getResourceString(@StringRes rid: Int): String {
        return context.getString(rid)
    }

    /**
     * Retrieves the user attributes to be set for each event.
     *
     * @return Map<String , Any> containing the values
     */
    private fun getUserAttributes(): Map<String, Any> {
        val userType = instrumentationData.refreshToken
        val userId = instrumentationData.userId
        return mapOf("user_type" to userType, "user_id" to userId)
    }

    /**
     * Takes in the common values for all the events and combines it into a Map<String , Any>
     *
     * @param eventNameUni Event Name Univeral
     * @param rid Resource Id of String . Should be added to values.xml resource file and referenced using R.string.<id>
     * @param attributes Map<String, Object> attributes for all the events
     * @param loadTime Long loadtime only for Loadtime events.
     * @return Map<String,Object> containing the values
     */
    private fun createEventAttributes(eventNameUni: String, @StringRes rid: Int, attributes: Map<String, Any>?, loadTime: Long?): Map<String, Any> {
        var eventId = rid
        try {
            // events recorded with zero as the resource id get the fallback description
            if (eventId == 0) {
                Timber.tag("NewRelicUtil").e("Using Fallback in place of actual event description")
                // A zero resource id cannot be looked up, so the fallback string is used instead.
                eventId = R.string.fallback
            }
            // The description is only fetched so a bad resource id throws here and the empty map
            // is returned.
            val eventNameDesc = getResourceString(
                eventId
            )
            val events: MutableMap<String, Any> = LinkedHashMap()
            // adding the given attributes
            if (attributes != null) {
                events.putAll(attributes)
            }
            // the load time is read but not added to the attributes
            loadTime?.toLong()
            // adding user details
            events.putAll(getUserAttributes())

            return events
        } catch (e: Exception) {
            e.localizedMessage?.let { CrashReporter.getInstance().log(it) }
            Timber.tag("NewRelicUtil").e(e)
        }
        // On any failure an empty map is returned, which makes the callers skip recording.
        return LinkedHashMap()
    }
}
