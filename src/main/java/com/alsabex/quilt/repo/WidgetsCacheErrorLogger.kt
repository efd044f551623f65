/*
 * Handles a failed widgets cache read by logging a warning and returning an empty Observable, so
 * the stream completes with no item.
 */
package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import io.reactivex.Observable
import timber.log.Timber

internal object WidgetsCacheErrorLogger: (Throwable) -> Observable<QuiltResponseV2> {
    override fun invoke(t: Throwable): Observable<QuiltResponseV2> {
        Timber.w("cache error: $t")
        return Observable.empty()
    }
}
