/*
 * Recovers from a failed cache write by logging the error message and returning the response it
 * was built with, so the data is still passed on.
 */
package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import timber.log.Timber

internal class WidgetsCacheWriteErrorLogger(private val data: QuiltResponseV2?) :
    (Throwable) -> QuiltResponseV2? {
    override fun invoke(error: Throwable): QuiltResponseV2? {
        Timber.w("Unable to save cache: ${error.message}")
        return data
    }
}
