/*
 * Kept profile response carrying only an integer status.
 */
package com.alsabex.selfcare.network.profile.data

import androidx.annotation.Keep

@Keep
data class BaseProfileResponse(
    val status: Int
)
