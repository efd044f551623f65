package app.analytics.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * A data class representing instrumentation value.
 *
 * @property deviceDetails Device details associated with the instrumentation.
 * @property userDetails User details associated with the instrumentation.
 * @property appDetails App details associated with the instrumentation.
 * @property clickstreamV2Info List of [ClickstreamV2Info] associated with the instrumentation.
 */
data class Value(
    @b_2("deviceDetails")
    val deviceDetails: DeviceDetails? = null,
    @b_2("userDetails")
    val userDetails: UserDetails? = null,
    @b_2("appDetails")
    val appDetails: AppDetails? = null,
    @b_2("clickStreamInfo")
    val clickstreamV2Info: List<ClickstreamV2Info>? = null
)
