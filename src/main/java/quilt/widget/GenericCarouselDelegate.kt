/*
 * RecyclerView delegate that shows a generic carousel section as a vertical list inside its row.
 * Each bind makes a new quilt adapter from the view model callbacks, sets up the list with padding
 * based on a standard dimension, and loads the section's components.
 */
package quilt.widget

import com.alsabex.quilt.adapter.quiltAdapter
import addon.sections.StubSectionS as GenericCarouselSection
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintRecyclerBinding2
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.ViewBindingDelegateAdapter
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel

internal class GenericCarouselDelegate(
    private val callbacks: QuiltViewModel
) : ViewBindingDelegateAdapter() {
    override fun matchesItem(item: Any): Boolean = item is GenericCarouselSection
    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        val nodes = (item as GenericCarouselSection)
        val adapter = MultiTypeAdapter.quiltAdapter(callbacks)
        (holder as BindingHolder<ConstraintRecyclerBinding2>).binding.run {
            recycler.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                this.adapter = adapter
                // With nested scrolling off, the inner list does not send its scrolls to parent
                // views.
                isNestedScrollingEnabled = false
                val space = context.resources.getDimensionPixelSize(
                    R.dimen.mp_standard
                )
                // The bottom padding is twice the top: with a 16 px dimension, the top gets 16 and
                // the bottom 32.
                setPadding(0, space, 0, 2 * space)
            }
            // Shows an empty list if the section has no components.
            adapter.updateData(nodes.components.orEmpty())
        }
    }

    /**
     * Uses the same layout and binding as SimpleCarouselDelegate, which leaves out the padding
     * step.
     */
    override fun getLayoutId(): Int = R.layout.quilt_wgt_generic_carousel_list
    override fun inflateBinding(view: View): ViewBinding =
        ConstraintRecyclerBinding2.bind(view)
}
