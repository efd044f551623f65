/*
 * Turns item taps, screen views and server-supplied analytics into named events. setup must run
 * first: it stores the application, the tracking view model and the CleverTap instance. Every
 * event goes through send, which pushes it to CleverTap when an instance exists and hands it to
 * each registered tracker either way.
 */
package com.alsabex.instrumentation.clevertap

import android.app.Application
import android.content.Context
import android.os.Bundle
import analytics.viewmodel.AnalyticsListener
import analytics.viewmodel.TrackingViewModel
import analytics2.AnalyticsAware
import androidx.navigation.AppContextHolder
import com.alsabex.instrumentation.clevertap.model.Analytics
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The app's CleverTap front: builds each event from an item, its owner and properties, sends it to
 * CleverTap when set up, and passes it on to every registered tracker (Clickstream V2).
 */
object ClevertapUtils {
    /**
     * Set only through the context setter, which setup calls; initialize uses it to tell whether
     * setup has run.
     */
    private var appContext: Context? = null

    /** The application given to setup, else the app context (events are named before CleverTap is set up too). */
    var context: Context
        get() = appContext ?: AppContextHolder.context
        set(value) {
            appContext = value
        }
    /**
     * Lateinit: reading it before setup throws UninitializedPropertyAccessException.
     */
    lateinit var instrumentationData: TrackingViewModel

    /** Null until setup, and when CleverTap has no account for this app. */
    var cleverTapApi: CleverTapAPI? = null

    /**
     * Each sent event reaches these in registration order, even when CleverTap is not set up.
     */
    val trackers = mutableListOf<AnalyticsListener>()

    fun setup(application: Application, tracking: TrackingViewModel) {
        context = application
        instrumentationData = tracking
        cleverTapApi = CleverTapAPI.getDefaultInstance(application)
    }

    fun isEnabled(): Boolean = cleverTapApi != null

    fun isTrackingEnabled(): Boolean = isEnabled()

    fun initialize() {
        // Retries only after setup stored an application and the earlier lookup gave null; before
        // setup it does nothing.
        if (cleverTapApi == null && appContext != null) {
            cleverTapApi = CleverTapAPI.getDefaultInstance(context)
        }
    }

    fun sync() {
        cleverTapApi?.flush()
    }

    /** Registers this device's push token with CleverTap again. */
    fun register() {
        val api = cleverTapApi ?: return
        // The token arrives asynchronously; on success it is pushed to the instance captured above
        // and a flag is written to the clevertap preferences. Nothing happens on failure.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            api.pushFcmRegistrationId(token, true)
            context.getSharedPreferences("clevertap", Context.MODE_PRIVATE).edit()
                .putBoolean("fcm_token_registered", true).apply()
        }
    }

    fun getAttributionId(consumer: (String) -> Unit) {
        // The consumer runs only when both the instance and its attribution id are non-null;
        // otherwise it is never called.
        cleverTapApi?.cleverTapAttributionIdentifier?.let(consumer)
    }

    fun createNotificationChannel(
        context: Context, id: String, name: CharSequence, description: String, importance: Int, showBadge: Boolean
    ) = CleverTapAPI.createNotificationChannel(context, id, name, description, importance, showBadge)

    fun renderPushNotification(context: Context, extras: Bundle) = CleverTapAPI.createNotification(context, extras)

    fun buildProperties(properties: Map<String, Any?>?, owner: Owner?): Map<String, Any?> {
        // Insertion order puts the owner's pair first; a property with the same key replaces it,
        // e.g. owner (screen, Home) plus {screen: Plans} gives {screen: Plans}.
        val map = LinkedHashMap<String, Any?>()
        owner?.resolveKeyValue(context)?.let { map[it.first] = it.second }
        properties?.let { map.putAll(it) }
        return map
    }

    fun pushEvent(event: Event, properties: Map<String, Any?>?) = send(context.getString(event.resValue), properties)

    /** Sends one named event to CleverTap and to every tracker. */
    fun send(name: String, properties: Map<String, Any?>?) {
        // CleverTap gets only the non-null values, trackers get every value as a string: {a: 1, b:
        // null} sends {a: 1} to CleverTap and {a: "1", b: "null"} to the trackers.
        cleverTapApi?.pushEvent(name, properties.orEmpty().filterValues { it != null }.mapValues { it.value as Any })
        val analytics = Analytics()
        analytics.eventName = name
        analytics.data = properties.orEmpty().mapValues { it.value.toString() }
        trackers.forEach { it.onEvent(analytics) }
    }

    fun trackEvent(name: String) = send(name, null)

    fun trackEvent(nameRes: Int) = trackEvent(context.getString(nameRes))

    /** A tap on an item, with its owner and properties. */
    fun trackItem(item: Item, owner: Owner?, props: Map<String, Any?>? = null) {
        val properties = LinkedHashMap<String, Any?>()
        // The item name goes in first, so a caller prop with the same label key overrides it.
        properties[Keys.ItemName.resolveLabel(context)] = item.resolveLabel(context)
        props?.let { properties.putAll(it) }
        // All the overloads and aliases below end here and send a Tap event.
        pushEvent(Event.Tap, buildProperties(properties, owner))
    }

    fun trackItem(item: Item, props: Map<String, Any?>?) = trackItem(item, null, props)

    fun track(item: Item, owner: Owner, props: Map<String, Any?>? = null) = trackItem(item, owner, props)

    fun trackEvent(item: Item, owner: Owner, props: Map<String, Any?>?) = trackItem(item, owner, props)

    fun trackOwnerItem(item: Item, owner: Owner, props: Map<String, Any?>?) = trackItem(item, owner, props)

    fun trackItemWithOwner(item: Item, owner: Owner, props: Map<String, Any?>?) = trackItem(item, owner, props)

    fun log(item: Item, owner: Owner, props: Map<String, Any?>?) = trackItem(item, owner, props)

    fun send(item: Item, owner: Owner, props: Map<String, Any?>?) = trackItem(item, owner, props)

    /** A screen shown, named by its item. */
    fun trackScreen(item: Item, owner: Owner) {
        val properties = mapOf<String, Any?>(Keys.ScreenName.resolveLabel(context) to item.resolveLabel(context))
        pushEvent(Event.DisplayScreen, buildProperties(properties, owner))
    }

    fun trackView(item: Item, owner: Owner) = trackScreen(item, owner)

    fun trackUserItem(item: Item, owner: Owner) = trackScreen(item, owner)

    /** Sends the event the server attached to a page, action, popup or item, if any. */
    fun logItemView(aware: AnalyticsAware?) {
        // A null aware or one without analytics sends nothing; otherwise its own name and data are
        // sent as they are.
        aware?.analytics?.let { send(it.eventName, it.data) }
    }

    fun trackAction(aware: AnalyticsAware?) = logItemView(aware)

    fun trackPopup(aware: AnalyticsAware?) = logItemView(aware)

    fun trackQuiltPage(aware: AnalyticsAware?) = logItemView(aware)

    fun trackDashboardResponse(aware: AnalyticsAware?) = logItemView(aware)
}
