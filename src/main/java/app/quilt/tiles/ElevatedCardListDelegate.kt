/*
 * Binds an elevated-card-list tile to a frame layout holding a vertical list. The list is filled
 * from the tile's details through an ElevatedCardAdapter that shares the view model used as event
 * handler.
 */
package app.quilt.tiles

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.FrameWidgetBinding
import app.cards.TileElevatedCardListComponent as ElevatedCardListTile
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import pk.com.onic.R
import quilt.tiles.ElevatedCardAdapter
import viewmodel.QuiltViewModel2

class ElevatedCardListDelegate(
    val eventHandler: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is ElevatedCardListTile
    }

    override fun bindViewHolder(viewHolder: BaseViewHolder, item: Any, position: Int) {

        (viewHolder as BaseViewHolder.BindingHolder<*>).run {
            item as ElevatedCardListTile
            // Both data and details must be non-null. Otherwise the bind leaves the inner list
            // exactly as it was.
            item.data?.let { it ->
                it.details?.let {

                    // A new adapter and layout manager are created on every bind, so nothing from
                    // a recycled row's earlier adapter is reused.
                    val adapter = ElevatedCardAdapter(eventHandler)
                    binding.run {
                        this as FrameWidgetBinding
                        recyclerList.layoutManager = LinearLayoutManager(this.root.context, RecyclerView.VERTICAL, false)
                        recyclerList.adapter = adapter
                        adapter.items = it
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    @Override
    override fun inflateBinding(view: View): ViewBinding {
        return FrameWidgetBinding.bind(view)
    }

    override fun getLayoutId(): Int =
        R.layout.quilt_component_elevated_card_list
}
