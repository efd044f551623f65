/*
 * Drops taps that arrive sooner than the interval after the last accepted one; each listener keeps
 * its own last-tap time in its closure.
 */
package viewutils

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores taps coming within [intervalMs] of the last handled one.
 */
fun View.setDebouncedClickListener(intervalMs: Long = 600L, onClick: () -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= intervalMs) {
            lastClick = now
            onClick()
        }
    }
}
