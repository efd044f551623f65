package com.alsabex.selfcare.network.profile.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Keep preserves the class for deserialization; fileId may be null.
 */
@Keep
data class SetProfileImageResponse(
    @JsonKey("file_id")
    val fileId: String?
)
