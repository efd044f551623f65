package com.alsabex.selfcare.network.profile.data

import androidx.annotation.Keep
import json.JsonKey

/**
 * Keep preserves the class for deserialization; fileId may be null.
 */
@Keep
data class SetProfileImageResponse(
    @JsonKey("file_id")
    val fileId: String?
)
