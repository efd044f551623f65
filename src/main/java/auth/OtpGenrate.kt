package auth

import com.google.gson.annotations.SerializedName as b_2

/**
 * Maps the requestId and expiresIn fields of an OTP generation response.
 */
data class OtpGenrate(
	@b_2("requestId") val requestId: String,
	@b_2("expiresIn") val expiresIn: Int)
