/*
 * Renders an AddonSection as an optional header (title, disclaimer and a horizontal legend list)
 * above a nested list of the section's items. Both nested lists get their own fresh adapter from
 * MultiTypeAdapter.quiltAdapter, built with the same QuiltViewModel2, so child tiles share it with
 * this delegate. The items list's layout depends on the section's alignment and on what kinds of
 * tiles it holds. When sectionHeader is null, none of the header views are touched.
 */
package app.quilt.tiles

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AddonSectionBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.MultiTypeAdapter
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.AddonSection
import com.alsabex.quilt.repo.model.components.TilePlanCardFullWidth
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class AddonSectionDelegate(val imageLoader: QuiltViewModel2) : ViewBindingDelegateAdapter() {
    override fun getLayoutId() = R.layout.quilt_comp_addon_section

    override fun matchesItem(item: Any) = item is AddonSection

    override fun inflateBinding(view: View) = AddonSectionBinding.bind(view)

    override fun bind(holder: BaseViewHolder, item: Any, position: Int) {
        val sectionItem = item as AddonSection

        with(holder.binding as AddonSectionBinding) {
            sectionItem.data?.sectionHeader?.let {
                // The container is hidden first so a recycled holder does not keep an earlier
                // title; it is shown again only for a non-empty title.
                titleContainer.visibility = View.GONE
                it.title?.let { title ->
                    if (!title.isNullOrEmpty()) {
                        titleContainer.visibility = View.VISIBLE
                        this.title.text = title.localize()
                    }
                }
                // A non-null disclaimer is shown even when it is empty; only a null disclaimer
                // hides the view.
                it.disclaimer?.let { disclaimer ->
                    this.disclaimer.text = disclaimer.localize()
                    this.disclaimer.visibility = View.VISIBLE
                } ?: run {
                    this.disclaimer.visibility = View.GONE
                }
                this.legend.visibility = View.GONE
                it.legend?.let { legends ->
                    this.legend.visibility = View.VISIBLE
                    // A new adapter is made on each bind and filled before it is attached to the
                    // legend list.
                    val adapter = MultiTypeAdapter.quiltAdapter(imageLoader)
                    this.legend.apply {
                        layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        adapter.updateData(legends)
                        this.adapter = adapter

                    }
                }
            }
            sectionItem.data?.items?.let {
                // Same pattern as the legend: a fresh adapter per bind, filled through updateData.
                val adapter = MultiTypeAdapter.quiltAdapter(imageLoader)
                // A single column only when every item is a full-width plan card
                val columnNum = if (it.all { tile -> tile is TilePlanCardFullWidth }) 1 else 2
                this.recycler.apply {
                    // With VERTICAL alignment the items go in a grid of columnNum columns. For
                    // example, three full-width plan cards give 1 column, and adding one other
                    // tile type gives 2. An empty list also gives 1, because all() is true when
                    // there is nothing to check. Any other alignment gives a single horizontal
                    // row, and columnNum is then unused.
                    layoutManager = if (sectionItem.data?.getAlignment() == AddonSection.Alignment.VERTICAL) {
                        GridLayoutManager(
                            context,
                            columnNum,
                            GridLayoutManager.VERTICAL,
                            false
                        )
                    } else {
                        LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                    }
                    this.adapter = adapter
                    // Stops this inner list from taking part in nested scrolling with its
                    // scrolling parent.
                    this.isNestedScrollingEnabled = false
                    adapter.updateData(it)
                }
            }
        }
    }
}
