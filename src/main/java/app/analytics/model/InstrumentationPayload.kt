package app.analytics.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * A data class representing the payload for instrumentation data.
 *
 * @property records List of [InstrumentationRecord] associated with the payload.
 */
data class InstrumentationPayload(
    @b_2("records")
    val records: List<InstrumentationRecord>? = null
)
