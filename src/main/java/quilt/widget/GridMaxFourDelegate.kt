/*
 * Renders a grid section in a list of mixed item types: isForViewType claims the section items,
 * inflateBinding wraps the inflated layout in a binding, and onBindViewHolder fills that binding.
 * onBindViewHolder casts the holder's binding to ConstraintRecyclerLabelBinding, so it depends on
 * the holder having been built through this delegate's inflateBinding. Each bind shows or hides
 * the header title, then builds a new adapter and a grid layout manager whose column count follows
 * the number of components, and hands the components to that adapter. The callback view model is
 * passed unchanged into every nested adapter it creates.
 */
package quilt.widget

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintRecyclerLabelBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import addon.sections.StubSectionI as GridMaxFourSection
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2
import androidx.viewbinding.ViewBindings

class GridMaxFourDelegate(
    private val callback: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun isForViewType(item: Any): Boolean {
        return item is GridMaxFourSection
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        val vh = holder as BaseViewHolder.BindingHolder<*>
        val obj = item as GridMaxFourSection
        val binding = vh.binding as ConstraintRecyclerLabelBinding
        // The text is set only when both the header and its title are non-null; otherwise the view
        // is hidden and keeps whatever text it had before.
        binding.textView.visibility =
            if (obj.header != null && obj.header!!.title != null) {
                binding.textView.text = obj.header!!.title!!.localize()
                View.VISIBLE
            } else {
                View.GONE
            }
        // A new adapter and layout manager are created on every bind, so a recycled holder never
        // keeps the previous section's columns or adapter.
        val adapter = MultiTypeAdapter.quiltAdapter(callback)
        val recyclerView = binding.recycler
        // At most four columns
        // For example, two items give two columns and seven items give four columns, so later
        // items wrap onto new rows; no components give one empty column.
        val spanCount = obj.components.orEmpty().size.coerceIn(1, 4)
        val gridLayoutManager = GridLayoutManager(
            recyclerView.context,
            spanCount
        )
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = false
        // A null component list becomes an empty list, so a section without components still gets
        // an adapter, just with no items.
        adapter.updateData(obj.components.orEmpty())
    }

    override fun getLayoutId() = R.layout.quilt_wgt_grid_max_four

    /**
     * Looks up the recycler first and the title second, and the exception names whichever required
     * view is missing first; a layout lacking both reports only the recycler.
     */
    override fun inflateBinding(itemView: View): ViewBinding {
        val resourceName: String
        val recycler = ViewBindings.findChildViewById(itemView, R.id.recycler) as RecyclerView?
        if (recycler != null) {
            val title = ViewBindings.findChildViewById(itemView, R.id.title) as TextView?
            if (title != null) {
                // The cast assumes the layout's root is a ConstraintLayout; any other root type
                // fails here with a ClassCastException.
                return ConstraintRecyclerLabelBinding(
                    itemView as ConstraintLayout,
                    recycler,
                    title
                )
            }
            resourceName = itemView.getResources().getResourceName(R.id.title)
        } else {
            resourceName = itemView.getResources().getResourceName(R.id.recycler)
        }
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
