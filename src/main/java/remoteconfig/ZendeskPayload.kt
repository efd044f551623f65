/*
 * Gson model with an optional resume flag and a Long chat duration.
 */
package remoteconfig

import com.google.gson.annotations.SerializedName

data class ZendeskPayload(
    @SerializedName("enable_resume")
    val enableResume: Boolean? = null,
    @SerializedName("chat_duration")
    val chatDuration: Long? = null
)
