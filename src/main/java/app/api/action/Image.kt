package app.api.action

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Field names come from the JsonName annotations, not from the Kotlin property names.
 */
@Parcelize
data class Image(
    @JsonName("type")
    val type: String,
    @JsonName("url")
    val url: String
) : Parcelable
