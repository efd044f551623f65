package app.analytics.model

import tk.b_2

/**
 * A data class representing an instrumentation record.
 *
 * @property value The [Value] associated with the record.
 */
data class InstrumentationRecord(
    @b_2("value")
    val value: Value? = null
)
