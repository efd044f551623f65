package app.analytics.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Mutable fields, so ids can be filled in after construction.
 */
data class UserDetails(
    @b_2("sessionId")
    var sessionId: String? = null,
    @b_2("userType")
    var userType: String? = null,
    @b_2("userId")
    var userId: String? = null
)
