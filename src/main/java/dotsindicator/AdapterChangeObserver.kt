/*
 * Turns every RecyclerView adapter change notification into one argument-free callback, so a
 * listener can rebuild from the adapter's current state instead of handling positions. Each
 * override first lets the base observer run, then invokes callback. Insertions, removals, moves
 * and range changes, with or without a payload, are all treated alike.
 */
package dotsindicator

import androidx.recyclerview.widget.RecyclerView

class AdapterChangeObserver(private val callback: () -> Unit) :
    RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        super.onChanged()
        callback()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        super.onItemRangeChanged(positionStart, itemCount)
        callback()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        callback()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount)
        callback()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        callback()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        super.onItemRangeChanged(positionStart, itemCount, payload)
        callback()
    }
}
