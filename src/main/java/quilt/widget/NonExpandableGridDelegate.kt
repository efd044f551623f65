/*
 * Binds a section as a two-column grid with even spacing around every cell. The fixed column count
 * and spacing are fields, and a nested decoration turns the spacing into per-item offsets plus
 * matching padding on the recycler. Binding does nothing when the section has no components;
 * otherwise it installs a new grid layout manager and adapter and adds the decoration the first
 * time a recycler is bound. The class also implements SelectionListener.
 */
package quilt.widget

import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintRecyclerOnlyBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import addon.sections.StubSectionL as NonExpandableGridSection
import pk.com.onic.R
import viewmodel.QuiltViewModel2
import androidx.viewbinding.ViewBindings

class NonExpandableGridDelegate(
    private val callback: QuiltViewModel2
) : ViewBindingDelegateAdapter(), SelectionListener {

    private val spanCount = 2
    /**
     * This value is in pixels, since the decoration writes it straight into item offsets, and the
     * decoration halves it for each side.
     */
    private val spacing = 60

    override fun isForViewType(item: Any): Boolean {
        return item is NonExpandableGridSection
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        val vh = holder as BaseViewHolder.BindingHolder<*>
        val obj = item as NonExpandableGridSection
        // With a null component list nothing below runs, and the recycler is left as it was.
        obj.components?.let { data ->
            val adapter = MultiTypeAdapter.quiltAdapter(callback)
            val recyclerView = (vh.binding as ConstraintRecyclerOnlyBinding).recycler
            recyclerView.layoutManager = GridLayoutManager(
                recyclerView.context,
                spanCount
            )
            // Add the spacing decoration only once per recycler
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(SpacingItemDecoration(spacing))
            }
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false
            adapter.updateData(data)
        }
    }

    override fun onVisibilityChanged(fullyVisible: Boolean, parentHidden: Boolean) {
    }

    override fun getLayoutId() = R.layout.quilt_wgt_grid_max_two_non_expandable

    override fun inflateBinding(itemView: View): ViewBinding {
        // Only one view is required here; when it is absent the exception names peekRecycler.
        val recycler = ViewBindings.findChildViewById(itemView, R.id.peekRecycler) as RecyclerView?
        if (recycler != null) {
            return ConstraintRecyclerOnlyBinding(itemView as ConstraintLayout, recycler, itemView)
        }
        val resourceName = itemView.getResources().getResourceName(R.id.peekRecycler)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Gives every item the same half-spacing on all four sides. With spacing 60, each side gets
     * 30, so two neighbouring cells are 30 + 30 = 60 apart, and the 30 pixels of recycler padding
     * bring the outer gaps to 60 as well.
     */
    class SpacingItemDecoration(spacing: Int) : RecyclerView.ItemDecoration() {
        private var spacing = spacing / 2
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Horizontal and vertical use the same value, so row gaps equal column gaps.
            val spaceVertical = spacing
            val spaceHorizontal = spacing
            // Pad the recycler itself so the outer items get the same spacing
            if (parent.paddingLeft != spaceHorizontal) {
                // Only the left padding is compared, so padding is written on the first offset
                // call and skipped on later calls while it stays at the half-spacing.
                parent.setPadding(
                    spaceHorizontal,
                    spaceVertical,
                    spaceHorizontal,
                    spaceVertical
                )
                // This lets items draw into the padding area instead of being clipped at its edge
                // while the grid scrolls.
                parent.clipToPadding = false
            }
            outRect.top = spaceVertical
            outRect.bottom = spaceVertical
            outRect.left = spaceHorizontal
            outRect.right = spaceHorizontal
        }
    }
}
