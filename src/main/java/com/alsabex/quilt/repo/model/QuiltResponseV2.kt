/*
 * Response model that Gson fills through the kept no-arg constructor; the error mapper sets code
 * and error on failure.
 */
package com.alsabex.quilt.repo.model

import analytics2.AbstractAnalyticsAware
import androidx.annotation.Keep
import metadata.QuiltMetadata
import addon.sections.BaseSection
import com.google.gson.annotations.SerializedName

class QuiltResponseV2 @Keep constructor(): AbstractAnalyticsAware() {
    @SerializedName("metadata")
    var metadata: QuiltMetadata? = null
    @SerializedName("widgets")
    var widgets: List<BaseSection> = emptyList()
    /**
     * Copied from widgets only at construction, so later reassigning widgets leaves pageWidgets
     * unchanged.
     */
    @SerializedName("pageWidgets")
    var pageWidgets: List<BaseSection> = widgets
    @SerializedName("code")
    var code: Int = 0
    @SerializedName("error")
    var error: QuiltErrorData? = null
}
