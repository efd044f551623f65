package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import gq.a_2

internal object WidgetsCacheHitLogger: (QuiltResponseV2?) -> Unit {
    /**
     * Only records that the cache served the response.
     */
    override fun invoke(response: QuiltResponseV2?) {
        a_2.b.g("Response from cache!")
    }
}
