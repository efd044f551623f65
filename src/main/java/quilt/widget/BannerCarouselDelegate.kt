/*
 * RecyclerView delegate that binds a banner section into a horizontal list that snaps to one item
 * at a time, plus two cards above it. Each bind builds a fresh quilt adapter from the view model
 * callbacks, sets up the list, and fills the adapter from the section's components. When there are
 * at least two components, both cards are shown and wired to click listeners that act on the list
 * and holder. The cast to TripleCardBinding relies on inflateBinding creating that binding type.
 */
package quilt.widget

import com.alsabex.quilt.adapter.quiltAdapter
import addon.sections.StubSectionM as BannerCarouselSection
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBinding
import app.binding.TripleCardBinding
import app.quilt.tiles.ClickRouter
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.ViewBindingDelegateAdapter
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel

internal class BannerCarouselDelegate(
    private val callbacks: QuiltViewModel
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is BannerCarouselSection
    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        val nodes = (item as BannerCarouselSection)
        // A new adapter per bind replaces whatever a recycled holder was showing before.
        val adapter = MultiTypeAdapter.quiltAdapter(callbacks)
        (holder as BindingHolder<TripleCardBinding>).binding.run {
            recyclerList.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                this.adapter = adapter
                isNestedScrollingEnabled = false
                // PagerSnapHelper refuses to attach when an OnFlingListener is already set.
                // Clearing it lets a recycled holder attach a snap helper again on each bind.
                onFlingListener = null

            }
            // snaps the horizontal list to single items
            PagerSnapHelper().attachToRecyclerView(recyclerList)
            // When components is null, neither the adapter data nor the card visibility is changed
            // in this bind.
            nodes.components?.let { adapterNodes ->
                adapter.updateData(adapterNodes)
                firstCard.apply {
                    // Two or more components show the card. One or zero hide it, so a single
                    // banner leaves both cards gone.
                    if (adapterNodes.size > 1) {
                        isVisible = true
                        setOnClickListener(
                            ClickRouter(
                                recyclerList,
                                holder,
                                3
                            )
                        )
                    } else isGone = true
                }

                secondCard.apply {
                    if (adapterNodes.size > 1) {
                        isVisible = true
                        // Unlike the first card, this listener also gets the whole section.
                        setOnClickListener(
                            PagingClickListener(
                                recyclerList,
                                nodes,
                                holder
                            )
                        )
                    } else isGone = true
                }


            }
        }
    }


    override fun inflateBinding(view: View): ViewBinding {
        return TripleCardBinding.bind(view)
    }

    override fun getLayoutId(): Int = R.layout.layout_quilt_widget_notification_banner
}
