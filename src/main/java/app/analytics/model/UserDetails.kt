/*
 * Holds session id, user type and user id, all nullable and mutable, serialized by Gson under the
 * same names.
 */
package app.analytics.model

import com.google.gson.annotations.SerializedName

data class UserDetails(
    @SerializedName("sessionId")
    var sessionId: String? = null,
    @SerializedName("userType")
    var userType: String? = null,
    @SerializedName("userId")
    var userId: String? = null
)
