package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import gq.a_2

internal object WidgetsCacheWriteSuccessLogger: (QuiltResponseV2?) -> Unit {
    /**
     * Logs the save only; the response is not used.
     */
    override fun invoke(response: QuiltResponseV2?) {
        a_2.b.g("Cache saved")
    }
}
