/*
 * Request body for asking the server to send or check a one-time password, serialized by Gson.
 * Every wire field is optional, so absent values stay null. The two enum fields use their own type
 * adapters.
 */
package app.login.model

import com.alsabex.api.gson.SkipField
import com.alsabex.modules.login.api.model.login.AuthMode
import com.alsabex.modules.login.api.model.login.RequestType
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class OtpRequest(
    @SerializedName("activity")
    val activity: String? = null,
    @SerializedName("device_id")
    val deviceId: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("identifier")
    val identifier: String? = null,
    @SerializedName("requestId")
    val requestId: String? = null,
    @SerializedName("isd_code")
    val isdCode: String? = null,
    @SerializedName("otp_duration")
    val otpDuration: Int? = null,
    @SerializedName("phone_no")
    val phoneNo: String? = null,
    @SerializedName("channel")
    val channel: String? = null,
    @JsonAdapter(AuthMode.Adapter::class)
    @SerializedName("auth_mode")
    val authMode: AuthMode? = null,
    @JsonAdapter(RequestType.Adapter::class)
    @SerializedName("request_type")
    val requestType: RequestType? = null,
    @field:SkipField
    val path: String = "auth"
)
