/*
 * RecyclerView delegate that shows a simple carousel section as a vertical list with nested
 * scrolling off. Each bind makes a new quilt adapter from the view model callbacks and loads the
 * section's components into it.
 */
package quilt.widget

import com.alsabex.quilt.adapter.quiltAdapter
import addon.sections.StubSectionT as SimpleCarouselSection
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

internal class SimpleCarouselDelegate(private val callbacks: QuiltViewModel) :
    ViewBindingDelegateAdapter() {
    override fun matchesItem(item: Any): Boolean = item is SimpleCarouselSection

    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        val nodes = (item as SimpleCarouselSection)
        val adapter = MultiTypeAdapter.quiltAdapter(callbacks)
        (holder as BindingHolder<ConstraintRecyclerBinding2>).binding.run {
            // Unlike GenericCarouselDelegate, no padding is set here, so the layout's own padding
            // applies.
            recycler.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                this.adapter = adapter
                isNestedScrollingEnabled = false
            }
            // Shows an empty list if the section has no components.
            adapter.updateData(nodes.components.orEmpty())
        }
    }

    /**
     * This layout and binding are shared with GenericCarouselDelegate, so inflateBinding must stay
     * in step with it.
     */
    override fun getLayoutId(): Int = R.layout.quilt_wgt_generic_carousel_list


    override fun inflateBinding(view: View): ViewBinding =
        ConstraintRecyclerBinding2.bind(view)
}
