/*
 * Logs a fixed message for each getWidgets network response; the response itself is unused.
 */
package com.alsabex.quilt.repo

import com.alsabex.quilt.repo.model.QuiltResponseV2
import logging.Logger2

object NetworkQuiltRepoWidgetsSuccess : (QuiltResponseV2) -> Unit {

    override fun invoke(response: QuiltResponseV2) {
        Logger2.logMessage("Response from network!")
    }
}
