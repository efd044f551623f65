/*
 * Advances a horizontal list by one item per tap. It reads the first visible position from the
 * linear layout manager and checks it against the section's component count.
 */
package quilt.widget

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import addon.sections.BaseSection
import app.ui.adapter.BaseViewHolder

/**
 * The banner carousel's next button: moves the list on by one item unless it shows the last one.
 */
class PagingClickListener(
    private val recycler: RecyclerView,
    private val section: BaseSection,
    private val holder: BaseViewHolder.BindingHolder<*>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any other layout manager ends the tap here.
        val position = (recycler.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        // With 4 components, position 2 scrolls to 3 and position 3 stays put. No components means
        // no scroll.
        if (position != RecyclerView.NO_POSITION && position < (section.components?.size ?: 0) - 1) {
            recycler.smoothScrollToPosition(position + 1)
        }
    }
}
