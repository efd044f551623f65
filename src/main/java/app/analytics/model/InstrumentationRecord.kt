package app.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * A data class representing an instrumentation record.
 *
 * @property value The [Value] associated with the record.
 */
data class InstrumentationRecord(
    @SerializedName("value")
    val value: Value? = null
)
