/*
 * Handles a click on a usage row's icon. It flips the item's expanded flag, rotates the icon and
 * asks the adapter to rebind that row.
 */
package ui.usage

import android.view.View
import android.widget.ImageView
import cdr.CdrReportList as CdrReportItem

class ExpandToggleListener(
    private val item: CdrReportItem,
    private val adapter: UsageLogAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The flag is flipped first, so the rotation and the rebind both see the new state.
        item.isExpanded = !item.isExpanded

        // If the clicked view is null or not an ImageView, this cast throws.
        val iconView = v as ImageView
        if (item.isExpanded) {
            iconView.animate().setDuration(300).rotation(180f)
        } else {
            iconView.animate().setDuration(300).rotation(0f)
        }
        // The rebind runs bind again, which swaps which card is shown.
        adapter.notifyItemChanged(position)
    }
}
