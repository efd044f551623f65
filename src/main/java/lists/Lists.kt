/*
 * Extension that decorates a RecyclerView with the platform's standard divider.
 */
package lists

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds a divider between rows, in the list's orientation.
 */
fun RecyclerView.addDividerDecoration() {
    // A layout manager that is not linear, or no layout manager at all, falls back to vertical
    // dividers.
    val orientation = (layoutManager as? LinearLayoutManager)?.orientation ?: RecyclerView.VERTICAL
    addItemDecoration(DividerItemDecoration(context, orientation))
}
