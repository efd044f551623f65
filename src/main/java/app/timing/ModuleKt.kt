/*
 * Fixed durations, with expiry measured on the monotonic clock from construction, so changing the
 * device time does not affect it.
 */
package app.timing

import android.os.SystemClock
import app.nav.menu.TimedState

/**
 * Timing of the code entry screen, in seconds: a code lives [startTime] seconds unless the server
 * says otherwise, resend shows in its last [timeout] seconds, and the code counts as expired once
 * its lifetime has passed since this object was made.
 */
class ModuleKt : TimedState {

    private val createdAt = SystemClock.elapsedRealtime() / 1000

    override val startTime: Long = 120L

    override val timeout: Long = 30L

    /**
     * Whole seconds: made at 1000, it is expired from 1120 on (120 ≥ 120) but not yet at 1119.
     */
    override val isExpired: Boolean
        get() = SystemClock.elapsedRealtime() / 1000 - createdAt >= startTime
}
