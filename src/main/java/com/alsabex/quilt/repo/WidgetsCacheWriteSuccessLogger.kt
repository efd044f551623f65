/*
 * Callback for a successful cache write that logs an info line and ignores the response.
 */
package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import timber.log.Timber

internal object WidgetsCacheWriteSuccessLogger: (QuiltResponseV2?) -> Unit {
    override fun invoke(response: QuiltResponseV2?) {
        Timber.i("Cache saved")
    }
}
