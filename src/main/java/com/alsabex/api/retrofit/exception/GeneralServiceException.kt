/*
 * Service error carrying a numeric code, display texts, an optional image URL and metadata.
 */
package com.alsabex.api.retrofit.exception

import com.google.gson.annotations.SerializedName

class GeneralServiceException(
    private val code: Int,
    val title: String,
    val description: String,
    override val message: String,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    meta: Any? = null,
) : Exception(message) {
    var meta: Any? = meta
        private set

    /**
     * Calls the provider immediately, replaces any earlier metadata and returns this same
     * instance, so it chains at the throw site.
     */
    fun withMetadata(metadataProvider: () -> Any): GeneralServiceException {
        meta = metadataProvider()
        return this
    }
}
