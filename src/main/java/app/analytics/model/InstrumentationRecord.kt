package app.analytics.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * A data class representing an instrumentation record.
 *
 * @property value The [Value] associated with the record.
 */
data class InstrumentationRecord(
    @b_2("value")
    val value: Value? = null
)
