/*
 * Binds a header with title, subtitle and description above a horizontally scrolling row of
 * components. Each header text is localized and shown only when its raw value is non-empty, and a
 * tap on the description hands the header's action to the callback view model. The row gets a new
 * adapter and horizontal layout manager on every bind. Its divider decoration is removed and
 * re-added each time, so the divider matches the current component count even on a recycled
 * holder.
 */
package quilt.widget

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.HorizontalListBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import decoration.DividerDecoration
import addon.sections.StubSectionQ as HorizontalListSection
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2
import androidx.viewbinding.ViewBindings

class HorizontalListDelegate(
    val callback: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {

    override fun isForViewType(item: Any): Boolean {
        return item is HorizontalListSection
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        val vh = holder as BaseViewHolder.BindingHolder<*>
        val obj = item as HorizontalListSection
        val binding = vh.binding as HorizontalListBinding

        binding.title.text = obj.header?.title?.localize()
        // Visibility tests the raw value, not the localized text: an empty title hides the view
        // even though its text is still assigned.
        binding.title.isVisible = !obj.header?.title.isNullOrEmpty()

        binding.desc.isVisible = !obj.header?.description.isNullOrEmpty()
        binding.desc.text = obj.header?.description?.localize()

        // A click is wired even when the description is hidden; a header without an action
        // dispatches nothing.
        binding.desc.setOnClickListener { callback.handleAction(obj.header?.action) }

        binding.subtitle.text = obj.header?.subtitle?.localize()
        binding.subtitle.isVisible = !obj.header?.subtitle.isNullOrEmpty()
        val adapter = MultiTypeAdapter.quiltAdapter(callback)
        val recyclerView = binding.rv
        // reverseLayout is false, so the first component sits at the start edge and the row
        // scrolls toward the end.
        recyclerView.layoutManager = LinearLayoutManager(
            recyclerView.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = true
        // A null component list counts as zero here, which skips adding the divider below.
        val componentSize = obj.components.orEmpty().size
        // Any divider left from an earlier bind is removed before deciding whether to add one, so
        // binding never stacks a second divider. Walking from the last index down keeps the lower
        // indices valid while entries are removed, and decorations of other types are kept.
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            if (recyclerView.getItemDecorationAt(i) is DividerDecoration) recyclerView.removeItemDecorationAt(i)
        }
        // The divider decoration is only shown when there is more than one item
        if (componentSize > 1) {
            recyclerView.addItemDecoration(
                DividerDecoration(
                    recyclerView.context, R.dimen.dimen_16, R.dimen.dimen_6,
                    R.color.divider_unselected_color, R.color.divider_selected_color
                )
            )
        }
        // Unlike the grid delegates, a null component list means updateData is never called on the
        // new adapter.
        obj.components?.let {
            adapter.updateData(it)
        }
    }


    override fun getLayoutId() = R.layout.quilt_wgt_list_horizontal

    /**
     * Views are checked in desc, rv, subtitle, title order, and the exception names the first one
     * that is missing.
     */
    override fun inflateBinding(itemView: View): ViewBinding {
        val resourceName: String
        val desc = ViewBindings.findChildViewById(itemView, R.id.desc) as TextView?
        if (desc != null) {
            val rv = ViewBindings.findChildViewById(itemView, R.id.rv) as RecyclerView?
            if (rv != null) {
                val subtitle = ViewBindings.findChildViewById(itemView, R.id.subtitle) as TextView?
                if (subtitle != null) {
                    val title = ViewBindings.findChildViewById(itemView, R.id.title) as TextView?
                    if (title != null) {
                        return HorizontalListBinding(
                            itemView as ConstraintLayout,
                            desc, rv, subtitle, title
                        )
                    }
                    resourceName = itemView.resources.getResourceName(R.id.title)
                } else {
                    resourceName = itemView.resources.getResourceName(R.id.subtitle)
                }
            } else {
                resourceName = itemView.resources.getResourceName(R.id.rv)
            }
        } else {
            resourceName = itemView.resources.getResourceName(R.id.desc)
        }
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
