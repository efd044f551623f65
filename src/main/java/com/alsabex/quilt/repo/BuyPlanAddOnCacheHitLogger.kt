package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import gq.a_2

internal object BuyPlanAddOnCacheHitLogger: (QuiltResponseV2?) -> Unit {
    /**
     * The response itself is not logged, only that it came from the cache.
     */
    override fun invoke(response: QuiltResponseV2?) {
        a_2.b.g("Response from cache!")
    }
}
