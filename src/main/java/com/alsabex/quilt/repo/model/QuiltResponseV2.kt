package com.alsabex.quilt.repo.model

import analytics2.AbstractAnalyticsAware
import androidx.annotation.Keep
import metadata.QuiltMetadata
import addon.sections.BaseSection
import com.google.gson.annotations.SerializedName as b_2

class QuiltResponseV2 @Keep constructor(): AbstractAnalyticsAware() {
    @b_2("metadata")
    var metadata: QuiltMetadata? = null
    @b_2("widgets")
    var widgets: List<BaseSection> = emptyList()
    /**
     * Initialised from widgets at construction, which is still the empty list; later changes to
     * widgets are not mirrored.
     */
    @b_2("pageWidgets")
    var pageWidgets: List<BaseSection> = widgets
    /**
     * Stays 0 unless the response sets it or an HTTP error supplies a status.
     */
    @b_2("code")
    var code: Int = 0
    @b_2("error")
    var error: QuiltErrorData? = null
}
