/*
 * Runs as a self-reposting Runnable that smooth-scrolls a RecyclerView back and forth, one item
 * every 3000 ms; it stops once the adapter is missing or has no item at the current position.
 */
package app.dashboard.listeners

import android.os.Handler
import androidx.recyclerview.widget.RecyclerView

class AutoScrollTask(
    private val recyclerView: RecyclerView,
    private val handler: Handler,
    @Suppress("UNUSED_PARAMETER") initialPosition: Int
) : Runnable {

    // Scrolling always starts from the first item
    private var position = 0

    private var forward = true

    override fun run() {
        val adapter = recyclerView.adapter ?: return

        if (position < adapter.itemCount) {
            // The ends reverse the direction: with 3 items the positions go 1, 2, 1, 0, 1 and so
            // on.
            if (position == adapter.itemCount - 1) {
                forward = false
            } else if (position == 0) {
                forward = true
            }

            // A single item never scrolls, but the task keeps reposting itself.
            if (adapter.itemCount > 1) {
                position = if (forward) position + 1 else position - 1
                recyclerView.smoothScrollToPosition(position)
            }
            handler.postDelayed(this, 3000)
        }
    }
}
