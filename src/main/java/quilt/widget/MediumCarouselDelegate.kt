/*
 * Binds a carousel section whose layout follows the section's alignment: a two-column vertical
 * grid or a horizontal row. Each bind sets the header title, chooses and installs a new layout
 * manager, resizes the recycler's width from the component count, and only then attaches a new
 * adapter and passes it the components. The width is recomputed on every bind because a recycled
 * holder keeps the layout params left by the section bound before.
 */
package quilt.widget

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintRecyclerTextBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import addon.sections.StubSectionH as CarouselSection
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.AddonSection
import pk.com.onic.R
import viewmodel.QuiltViewModel2
import androidx.viewbinding.ViewBindings

class MediumCarouselDelegate(
    private val callback: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {

    override fun isForViewType(item: Any): Boolean {
        return item is CarouselSection
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        val vh = holder as BaseViewHolder.BindingHolder<*>
        val obj = item as CarouselSection
        val binding = vh.binding as ConstraintRecyclerTextBinding
        // Only the text is set here; a missing header or title leaves the view with empty text
        // rather than hiding it.
        binding.textView.text = obj.header?.title?.localize()
        val adapter = MultiTypeAdapter.quiltAdapter(callback)
        val recyclerView = binding.recycler
        (if (obj.alignment != null) {
            if (obj.alignment == AddonSection.Alignment.VERTICAL) {
                GridLayoutManager(
                    recyclerView.context,
                    2,
                    GridLayoutManager.VERTICAL,
                    false
                )
            } else {
                LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }
        } else {
            LinearLayoutManager(
                recyclerView.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        }).also { recyclerView.layoutManager = it }
        // Starting from WRAP_CONTENT on every bind stops a width widened for an earlier short
        // section from sticking. A null list counts as zero and also gets MATCH_PARENT, while five
        // components keep WRAP_CONTENT.
        recyclerView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        // Fewer than three items stretch across the full width
        if ((obj.components?.size ?: 0) < 3) {
            recyclerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Reassigning the same params object makes the view request a new layout; changing the
        // width field alone does not.
        recyclerView.layoutParams = recyclerView.layoutParams
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.adapter = adapter
        obj.components?.let { adapter.updateData(it) }
    }

    override fun getLayoutId() = R.layout.quilt_wgt_carousel_medium_list

    /**
     * Checks the recycler before the title, and the exception names the first of the two that is
     * missing.
     */
    override fun inflateBinding(itemView: View): ViewBinding {
        val resourceName: String
        val recycler = ViewBindings.findChildViewById(itemView, R.id.recycler) as RecyclerView?
        if (recycler != null) {
            val title = ViewBindings.findChildViewById(itemView, R.id.title) as TextView?
            if (title != null) {
                return ConstraintRecyclerTextBinding(itemView as ConstraintLayout, recycler, title)
            }
            resourceName = itemView.resources.getResourceName(R.id.title)
        } else {
            resourceName = itemView.resources.getResourceName(R.id.recycler)
        }
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
