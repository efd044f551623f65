/*
 * Error callback that logs a failed consent fetch as a warning.
 */
package com.alsabex.selfcare.v2.login

import logging.Logger2

object AnalyticsPrefErrorCallback : Function1<Throwable, Unit> {
    override fun invoke(t: Throwable) {
        Logger2.log.warn(t)
    }
}
