/*
 * Callback for a cache hit that logs an info line and ignores the response it receives.
 */
package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import timber.log.Timber

internal object BuyPlanAddOnCacheHitLogger: (QuiltResponseV2?) -> Unit {
    override fun invoke(response: QuiltResponseV2?) {
        Timber.i("Response from cache!")
    }
}
