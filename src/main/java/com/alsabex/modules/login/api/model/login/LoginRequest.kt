/*
 * Models the JSON body of a login request for Gson, covering phone identity, an override flag,
 * mobile, email or social auth blocks and device metadata. The request id and OTP code can also be
 * filled in after construction through the two setters, which changes the object in place.
 */
package com.alsabex.modules.login.api.model.login

import com.alsabex.modules.login.api.model.login.Token.Auth
import com.alsabex.modules.login.api.model.login.Token.SocialAuth
import com.google.gson.annotations.SerializedName
import app.login.model.DeviceMeta

data class LoginRequest @JvmOverloads constructor(
        @field:SerializedName("isd_code")
        private var isdCode: String? = null,
        @field:SerializedName("phone_no")
        private var phoneNo: String? = null,
        @field:SerializedName("override")
        private var isOverride: Boolean? = null,
        @field:SerializedName("mobile_auth")
        private var mobileAuth: Auth? = null,
        @field:SerializedName("email_auth")
        private var emailAuth: Auth? = null,
        @field:SerializedName("device")
        private var deviceMeta: DeviceMeta? = null,
        @field:SerializedName("social_auth")
        private var socialAuth: SocialAuth? = null,
    @field:SerializedName("requestId")
    private var requestId: String? = null,
    @field:SerializedName("otpCode")
    private var otpCode: String? = null,
) {

    /**
     * Changes this instance itself, so any copy made earlier keeps the old code.
     */
    fun setOtpCode(otpCode: String?) { this.otpCode = otpCode }

    fun setRequestId(requestId: String?) { this.requestId = requestId }
}
