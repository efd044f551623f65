package app.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * A data class representing instrumentation value.
 *
 * @property deviceDetails Device details associated with the instrumentation.
 * @property userDetails User details associated with the instrumentation.
 * @property appDetails App details associated with the instrumentation.
 * @property clickstreamV2Info List of [ClickstreamV2Info] associated with the instrumentation.
 */
data class Value(
    @SerializedName("deviceDetails")
    val deviceDetails: DeviceDetails? = null,
    @SerializedName("userDetails")
    val userDetails: UserDetails? = null,
    @SerializedName("appDetails")
    val appDetails: AppDetails? = null,
    @SerializedName("clickStreamInfo")
    val clickstreamV2Info: List<ClickstreamV2Info>? = null
)
