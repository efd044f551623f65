/*
 * Gson model holding an OTP request id and its expiresIn integer.
 */
package auth

import com.google.gson.annotations.SerializedName

data class OtpGenrate(
	@SerializedName("requestId") val requestId: String,
	@SerializedName("expiresIn") val expiresIn: Int)
