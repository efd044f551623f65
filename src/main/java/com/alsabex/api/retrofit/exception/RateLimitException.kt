/*
 * Signals a throttled request, optionally carrying the parsed rate-limit error body, with a fixed
 * default message.
 */
package com.alsabex.api.retrofit.exception

import com.alsabex.api.retrofit.response.RateLimitErrorResponse

class RateLimitException(
    val rateLimitResponse: RateLimitErrorResponse? = null,
    override val message: String = "Too many requests!",
) :
    Exception(message) {
    private var meta: Any? = null
    /**
     * Puts the response, message and private meta value into one string.
     */
    override fun toString(): String {
        return "RateLimitException(rateLimitResponse=$rateLimitResponse, message='$message', meta=$meta)"
    }
}
