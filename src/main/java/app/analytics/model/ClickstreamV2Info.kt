/*
 * Pairs an event map with a timestamp that defaults to the construction time in epoch
 * milliseconds.
 */
package app.analytics.model

import com.google.gson.annotations.SerializedName

data class ClickstreamV2Info(
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis(),
    @SerializedName("event")
    val event: Map<String, Any>? = null
)
