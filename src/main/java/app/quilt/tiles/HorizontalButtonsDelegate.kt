/*
 * Shows a tile's list of buttons in a nested RecyclerView. Each bind builds a new adapter. It uses
 * a grid when every button is an IconActionCard and a horizontal list otherwise, attaches the
 * adapter, then hands it the buttons through updateData. Nothing is bound when the tile has no
 * data or no buttons.
 */
package app.quilt.tiles

import android.view.View
import com.alsabex.quilt.adapter.quiltAdapter
import app.ui.adapter.MultiTypeAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FrameRecyclerFrameBinding
import app.cards.IconActionCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.quilt.repo.model.components.TileHorizontalButtons
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class HorizontalButtonsDelegate(val imageLoader: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any) = item is TileHorizontalButtons

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        item as TileHorizontalButtons
        holder as BindingHolder<FrameRecyclerFrameBinding>
        item.data?.buttons?.apply {
            val adapter = MultiTypeAdapter.quiltAdapter(imageLoader, null, holder.binding.recycler)
            // Icon-only buttons go in a grid, anything else scrolls horizontally
            if (all { subcomponent -> subcomponent is IconActionCard }) {
                // Uses two columns once there are two or more buttons, else one, so 5 buttons fill
                // 3 rows of 2. An empty list also lands here, since all() is true for no elements,
                // which gives one column.
                val spanCount = if (size >= 2) 2 else 1
                holder.binding.recycler.run {
                    layoutManager = GridLayoutManager(holder.itemView.context, spanCount)
                    this.adapter = adapter
                    isNestedScrollingEnabled = false
                }
            } else {
                holder.binding.run {
                    // A decoration is added only when none is present, so rebinding the same holder
                    // keeps a single start inset.
                    if ((0 until recycler.itemDecorationCount).none { recycler.getItemDecorationAt(it) is StartSpacingDecoration }) {
                        // The 8 dp inset is turned into pixels and rounded. At density 2.75, 8 ×
                        // 2.75 + 0.5 = 22.5, which becomes 22 px.
                        recycler.addItemDecoration(
                            StartSpacingDecoration((8 * root.resources.displayMetrics.density + 0.5f).toInt())
                        )
                    }
                    recycler.apply {
                        layoutManager = LinearLayoutManager(
                            holder.itemView.context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        this.adapter = adapter
                        isNestedScrollingEnabled = false
                    }
                }
            }
            // The buttons are handed over only after the layout manager and adapter are set on the
            // recycler.
            adapter.updateData(this)
        }
    }

    override fun inflateBinding(view: View) = FrameRecyclerFrameBinding.bind(view)

    override fun getLayoutId() = R.layout.layout_quilt_component_tile_horizontal_buttons
}
