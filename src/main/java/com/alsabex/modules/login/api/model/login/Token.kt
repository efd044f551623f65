/*
 * Holds the Gson models used by the login API. Token carries the parsed JWTs from a login
 * response, and JWTTypeAdapter converts each one between its string form and a JWT object. On
 * reading, the adapter also rejects tokens from any other issuer. The nested classes model the
 * request and response payloads for auth, refresh, social login and request-id steps, and @Keep
 * keeps them from being renamed or removed when the code is shrunk.
 */
package com.alsabex.modules.login.api.model.login

import androidx.annotation.Keep
import com.auth0.android.jwt.JWT
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.IOException

/**
 * Both token fields go through JWTTypeAdapter, so any token whose issuer is not "circles" fails
 * the whole parse with a SecurityException.
 */
@Keep
data class Token(
        @SerializedName("auth_token")
        @JsonAdapter(JWTTypeAdapter::class)
        val token: JWT,
        @SerializedName("accessToken")
        @JsonAdapter(JWTTypeAdapter::class)
        val accessToken: JWT?,
        @SerializedName("first_login")
        val isFirstLogin: Boolean,
) {
    @Keep
    class JWTTypeAdapter : TypeAdapter<JWT>() {

        @Throws(IOException::class)
        override fun write(out: JsonWriter, value: JWT?) {
            // Writing refuses null instead of emitting a JSON null, so a Token only serializes
            // when the JWT it holds is present.
            if (value == null) throw JsonParseException("JWT token must not be null!")
            out.value(value.toString())
        }

        @Throws(IOException::class)
        override fun read(`in`: JsonReader): JWT {
            if (!`in`.hasNext()) throw JsonSyntaxException("JWT token must not be null!")

            // The JWT constructor decodes the token's payload without checking its signature, and
            // a malformed string makes it throw.
            val token = JWT(`in`.nextString())

            // Only tokens issued by "circles" are accepted
            if (token.getIssuer() != "circles") throw SecurityException("JWT issuer is invalid")

            return token
        }
    }

    @Keep
    data class Auth(
            @SerializedName("auth_id")
            var authId: String,
            @SerializedName("otp_code")
            var otpCode: String? = null,
            @SerializedName("device_id")
            var deviceId: String? = null,
            @SerializedName("google_auth")
            var googleAuth: String? = null,
            @SerializedName("requestId")
            var requestId: String? = null
    ) {
        companion object {
            /**
             * Builds an Auth with authId set to the literal "EMPTY" and deviceId filled in,
             * leaving the OTP, Google and request-id fields null.
             */
            fun createForDevice(deviceId: String): Auth {
                return Auth("EMPTY", deviceId = deviceId)
            }
        }
    }

    /**
     * loginMode falls back to "MOBILE_OTP" unless the caller passes another mode.
     */
    @Keep
    data class Refresh(
            @SerializedName("auth_token")
            val authToken: String,
            @SerializedName("device_id")
            val deviceId: String,
            @SerializedName("login_mode")
            val loginMode: String = "MOBILE_OTP"
    )

    /**
     * Every field is nullable, so a provider can send only the values it has, such as an id token
     * without an authorization code.
     */
    @Keep
    data class SocialAuth(
            @SerializedName("access_token")
            var accessToken: String?,
            @SerializedName("id_token")
            var idToken: String?,
            @SerializedName("authorization_code")
            var authorizationCode: String?,
            @SerializedName("provider")
            var provider: String?,
            @SerializedName("redirect_uri")
            var redirectUri: String?
    )

    /**
     * The response wraps a success flag together with an AuthResult, which holds the request id to
     * send back later and an expiresIn count.
     */
    @Keep
    data class AuthCl(
            @SerializedName("success")
            val success: Boolean,
            @SerializedName("result")
            val result: AuthResult
    )

    @Keep
    data class AuthResult(
            @SerializedName("requestId")
            val requestId: String,
            @SerializedName("expiresIn")
            val expiresIn: Int
    )
}
