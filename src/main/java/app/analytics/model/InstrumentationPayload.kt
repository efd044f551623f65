package app.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * A data class representing the payload for instrumentation data.
 *
 * @property records List of [InstrumentationRecord] associated with the payload.
 */
data class InstrumentationPayload(
    @SerializedName("records")
    val records: List<InstrumentationRecord>? = null
)
