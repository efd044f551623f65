/*
 * Pairs an activity with a timestamp for Gson, the timestamp defaulting to creation time in epoch
 * milliseconds.
 */
package com.alsabex.instrumentation.service.model

import androidx.annotation.Keep
import z5.ClickStreamActivity as DealClickListener
import com.google.gson.annotations.SerializedName

@Keep
data class ClickStreamInfo(
    @SerializedName("timestamp")
    var timestamp: Long = System.currentTimeMillis(),
    @SerializedName("activity")
    var activity: DealClickListener
)
