package app.api.action

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Field names come from the SerializedName annotations, not from the Kotlin property names.
 */
@Parcelize
data class Image(
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String
) : Parcelable
