package com.alsabex.instrumentation.service.model

import androidx.annotation.Keep
import z5.ClickStreamActivity as DealClickListener
import com.google.gson.annotations.SerializedName as b_2

/**
 * Keep stops shrinking from renaming the fields, and timestamp defaults to the creation time in
 * milliseconds.
 */
@Keep
data class ClickStreamInfo(
    @b_2("timestamp")
    var timestamp: Long = System.currentTimeMillis(),
    @b_2("activity")
    var activity: DealClickListener
)
