package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import io.reactivex.Observable as n_2
import timber.log.Timber

internal object WidgetsCacheErrorLogger: (Throwable) -> n_2<QuiltResponseV2> {
    /**
     * Turns any cache read error into an empty stream so that loading goes on.
     */
    override fun invoke(t: Throwable): n_2<QuiltResponseV2> {
        Timber.w("cache error: $t")
        return n_2.empty()
    }
}
