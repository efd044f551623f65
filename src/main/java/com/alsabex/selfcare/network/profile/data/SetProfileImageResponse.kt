/*
 * Kept response holding the server's file_id for a profile image, possibly null.
 */
package com.alsabex.selfcare.network.profile.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SetProfileImageResponse(
    @SerializedName("file_id")
    val fileId: String?
)
