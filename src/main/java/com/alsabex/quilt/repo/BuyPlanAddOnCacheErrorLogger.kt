package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import io.reactivex.Observable as n_2
import timber.log.Timber

internal object BuyPlanAddOnCacheErrorLogger: (Throwable) -> n_2<QuiltResponseV2> {
    /**
     * Logs the failure and completes empty, so a cache error becomes a miss.
     */
    override fun invoke(t: Throwable): n_2<QuiltResponseV2> {
        Timber.w("cache error: $t")
        return n_2.empty()
    }
}
