/*
 * Binds a StubSectionC into a titled vertical list of add-on tiles. Each of the header's title,
 * description and subtitle is shown localized and is hidden when its raw value is null or empty. A
 * click on the description hands the header action to actionHandler. The section's components go
 * to a fresh quiltAdapter in a non-nested-scrolling vertical recycler decorated with
 * AddonTileItemDecoration.
 */
package quilt.widget

import android.view.View
import androidx.core.view.isVisible
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import addon.sections.StubSectionC
import app.binding.ConstraintRecyclerTitleBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import quilt.tiles.AddonTileItemDecoration
import androidx.viewbinding.ViewBinding
import viewmodel.QuiltViewModel2

class AddonListDelegate(
    val actionHandler: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any) = item is StubSectionC

    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        val binding = (holder as BaseViewHolder.BindingHolder<*>).binding as ConstraintRecyclerTitleBinding
        val addonList = item as StubSectionC
        with(binding) {
            title.text =
                addonList.header?.title?.let { it.localize() }
            // Visibility is decided from the raw title, while the text shown is its localized
            // form.
            title.isVisible = !addonList.header?.title.isNullOrEmpty()
            val info = descText
            info.isVisible =
                !addonList.header?.description.isNullOrEmpty()
            info.text =
                addonList.header?.description?.let { it.localize() }
            // A click is handled even while the description is hidden; a header without an action
            // dispatches nothing.
            info.setOnClickListener {
                actionHandler.handleAction(addonList.header?.action)
            }
            subtitle.text =
                addonList.header?.subtitle?.let { it.localize() }
            subtitle.isVisible =
                !addonList.header?.subtitle.isNullOrEmpty()
        }
        // A new adapter is created and set on each bind, replacing the one a recycled view held.
        val adapter = MultiTypeAdapter.quiltAdapter(actionHandler)
        with(binding.recycler) {
            // Added only once, so a recycled view keeps a single AddonTileItemDecoration.
            if ((0 until itemDecorationCount).none { getItemDecorationAt(it) is AddonTileItemDecoration }) addItemDecoration(AddonTileItemDecoration())
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            isNestedScrollingEnabled = false
            setAdapter(adapter)
            val components = addonList.components
            // When components is null, updateData is never called on the new adapter.
            components?.let(adapter::updateData)
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return ConstraintRecyclerTitleBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_wgt_list
    }
}
