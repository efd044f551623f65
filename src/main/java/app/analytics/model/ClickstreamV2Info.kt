package app.analytics.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The timestamp defaults to the moment of construction, in epoch milliseconds.
 */
data class ClickstreamV2Info(
    @b_2("timestamp")
    val timestamp: Long = System.currentTimeMillis(),
    @b_2("event")
    val event: Map<String, Any>? = null
)
