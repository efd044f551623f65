/*
 * Keeps a RecyclerView and an empty-state view mutually exclusive by the adapter's item count.
 * Once registered as the adapter's data observer, it re-checks after full changes, range changes,
 * inserts and removals, and once on construction; the optional extra view follows the list's
 * visibility.
 */
package app.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyStateObserver(private val recyclerView: RecyclerView, private val emptyView: View, private val extraView: View? = null) : RecyclerView.AdapterDataObserver() {

    /**
     * Runs at construction so the first state is right before any notification; the adapter must
     * already be set, or this does nothing.
     */
    init {
        updateVisibility()
    }

    /**
     * Shows the empty view instead of the list while the adapter has no items.
     */
    fun updateVisibility() {
        // Without an adapter, all three views keep their current visibility.
        recyclerView.adapter?.let { adapter ->
            val emptyState = adapter.itemCount == 0
            recyclerView.visibility = if (emptyState) View.GONE else View.VISIBLE
            emptyView.visibility = if (emptyState) View.VISIBLE else View.GONE
            extraView?.visibility = if (emptyState) View.GONE else View.VISIBLE
        }
    }

    /**
     * Each override re-reads itemCount; removing the last row leaves 0 and swaps in the empty
     * view.
     */
    override fun onChanged() {
        super.onChanged()
        updateVisibility()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        updateVisibility()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        updateVisibility()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        updateVisibility()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
        updateVisibility()
    }
}
