/*
 * Debounces taps, then passes each handled tap through three hooks that forward to the next by
 * default.
 */
package click

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a tap coming within 600 ms of the last handled one. Subclasses
 * override the hook their version names: onSingleClick, onClicked or onItemClick.
 */
abstract class ClickableItem : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // A tap 599 ms after the last handled one is dropped and one at 600 ms passes; dropped
        // taps do not restart the window.
        if (now - lastClickTime < 600L) return
        lastClickTime = now
        onSingleClick(v)
    }

    open fun onSingleClick(v: View?) = onClicked(v)

    open fun onClicked(v: View?) {
        // A null view ends the chain here.
        if (v != null) onItemClick(v)
    }

    open fun onItemClick(v: View) {}
}
