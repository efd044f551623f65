/*
 * Renders a SectionCard as an explore section: an optional header with a title, a disclaimer and a
 * horizontal legend list, followed by a horizontal list of the section's items. matchesItem
 * selects this delegate, inflateBinding wraps the inflated view, and bindViewHolder then fills
 * that binding. Both nested lists get a fresh adapter from quiltAdapter with the shared container
 * on every bind, so no adapter from a previous card's lists is reused.
 */
package app.quilt.tiles

import android.view.View
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ExploreSectionBinding
import androidx.viewbinding.ViewBinding
import app.cards.SectionCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import decoration.DividerDecoration
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class ExploreSectionDelegate(
    val container: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_explore_plan_section

    override fun matchesItem(item: Any): Boolean {
        return item is SectionCard
    }

    override fun bindViewHolder(holder: BaseViewHolder, item: Any, position: Int) {
        // Unchecked cast; it holds only for holders whose binding came from inflateBinding.
        val holder1 = holder as BaseViewHolder.BindingHolder<ExploreSectionBinding>

        val item1 = item as SectionCard
        // With null data, or a null sectionHeader or _items, the matching views are left as a
        // previous bind set them.
        item1.data?.let { data ->
            data.sectionHeader?.apply {
                // The title container is hidden first and only shown for a non-empty title.
                holder1.binding.llTitleContainer.visibility = View.GONE
                this.title?.let { it1 ->
                    if (it1.isNotEmpty()) {
                        holder1.binding.llTitleContainer.visibility = View.VISIBLE
                        holder1.binding.title.text = it1.localize()
                    }
                }
                // Any non-null disclaimer, even an empty one, is shown, whereas the title also
                // needs a non-empty string.
                holder1.binding.disclaimer.visibility = disclaimer?.let {
                    holder1.binding.disclaimer.text = it.localize()
                    View.VISIBLE
                } ?: run {
                    View.GONE
                }
                holder1.binding.legend.visibility = legend?.let {
                    // Each section gets its own adapter
                    val legendAdapter = MultiTypeAdapter.quiltAdapter(container)
                    holder1.binding.apply {
                        // The legend gets a new horizontal layout manager on each bind, and its
                        // adapter is filled before it is attached.
                        legend.setLayoutManager(
                            LinearLayoutManager(
                                legend.context,
                                LinearLayoutManager.HORIZONTAL,
                                false
                            )
                        )
                        legendAdapter.updateData(it)
                        legend.setAdapter(legendAdapter)
                    }
                    View.VISIBLE
                } ?: run {
                    View.GONE
                }
            }
            data._items?.let {
                val itemsAdapter = MultiTypeAdapter.quiltAdapter(container)
                holder1.binding.apply {
                    recycler.apply {
                        layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        this.setHasFixedSize(true)
                        this.isNestedScrollingEnabled = false

                        // Assigning the adapter replaces the one a recycled holder had; the data
                        // is loaded into the new adapter at the end of this block.
                        adapter = itemsAdapter
                        // Added only once, so a recycled holder keeps a single DividerDecoration.
                        if (itemDecorationCount == 0) addItemDecoration(
                            DividerDecoration(
                                context,
                                R.dimen.dimen_16,
                                R.dimen.dimen_6,
                                R.color.divider_unselected_color,
                                R.color.divider_selected_color
                            )
                        )
                        itemsAdapter.updateData(it)
                    }
                }
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return ExploreSectionBinding.bind(view)
    }
}
