/*
 * RecyclerView delegate that binds a section with an optional header and a vertical list of
 * components. Each bind fills the title, description and subtitle, hiding any that is null or
 * empty, and sets up the list with one tile decoration and a new quilt adapter from the view model
 * callbacks. Tapping the description passes the header action to the view model.
 */
package quilt.widget

import com.alsabex.quilt.adapter.quiltAdapter
import addon.sections.StubSectionO as TitledCarouselSection
import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintRecyclerTitleBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import quilt.tiles.AddonTileItemDecoration
import viewmodel.QuiltViewModel2 as QuiltViewModel

internal class TitledCarouselDelegate(
    val callbacks: QuiltViewModel
) : ViewBindingDelegateAdapter() {
    override fun matchesItem(item: Any): Boolean = item is TitledCarouselSection

    override fun onBind(
        holder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        val section = item as TitledCarouselSection
        ((holder as BindingHolder<ConstraintRecyclerTitleBinding>).binding).run {
            title.apply {
                text = section.header?.title?.localize()
                // The text is set from the localized title, but whether it shows depends on the
                // raw title being null or empty.
                isGone = section.header?.title.isNullOrEmpty()
            }
            descText.apply {
                isGone = section.header?.description.isNullOrEmpty()
                text = section.header?.description?.localize()
                // The listener is set even when the description is hidden, and the header action
                // it passes may be null.
                setOnClickListener {
                    callbacks.handleAction(section.header?.action)
                }
            }
            subtitle.apply {
                text = section.header?.subtitle?.localize()
                isGone = section.header?.subtitle.isNullOrEmpty()
            }
            // The adapter is new on each bind, so data from a previous section never carries over.
            val adapter = MultiTypeAdapter.quiltAdapter(callbacks)
            recycler.apply {
                // Added only once, so a recycled holder keeps a single AddonTileItemDecoration.
                if ((0 until itemDecorationCount).none { getItemDecorationAt(it) is AddonTileItemDecoration }) addItemDecoration(
                    AddonTileItemDecoration()
                )
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                isNestedScrollingEnabled = false
                this@apply.adapter = adapter
            }
            // When components is null, updateData is not called on the new adapter.
            section.components?.let { adapter.updateData(it) }
        }
    }

    override fun getLayoutId(): Int = R.layout.quilt_wgt_list
    override fun inflateBinding(view: View): ViewBinding =
        ConstraintRecyclerTitleBinding.bind(view)
}
