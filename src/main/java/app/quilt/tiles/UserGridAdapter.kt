/*
 * Delegate adapter for ActionDataTile items. It sets a root click listener when the tile has an
 * action, binds the title, info text and image, and shows dataList in a nested vertical list run
 * by a new ProgressTileAdapter. Action and data are handled independently, so a tile can be
 * clickable without data, or show data without being clickable.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import quilt.tiles.ProgressTileAdapter
import app.binding.UserGridBinding
import app.cards.ActionDataTile
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class UserGridAdapter(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any) = item is ActionDataTile

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {
        holder as BindingHolder<UserGridBinding>
        item as ActionDataTile
        // The old listener is cleared first; a click listener is only set when an action
        // exists.
        holder.binding.root.setOnClickListener(null)
        item.action?.let {
            // BillsClickListener receives this adapter, the action, and 3 as its third argument.
            holder.binding.root.setOnClickListener(BillsClickListener(this, it, 3))
        }
        item.data?.let { data ->
            holder.binding.apply {
                title.text = data.title?.let { it.localize() }
                subTitle.text = data.infoText?.let { it.localize() }
                // TextUtils.isEmpty covers both null and "", so either value loads as a null
                // model; for example, an imgUrl of "" becomes null.
                requestManager.theme.load(if (TextUtils.isEmpty(data.imgUrl)) null else data.imgUrl)
                    .into(imageView)
            }
        }
        // If dataList is null, the nested list keeps the adapter from an earlier bind.
        item.data?.dataList?.let { items ->
            val adapter = ProgressTileAdapter()
            // A new adapter and layout manager are attached on each bind; the items are set
            // afterwards and notifyDataSetChanged makes the nested list draw them.
            holder.binding.recycler.apply {
                layoutManager = LinearLayoutManager(holder.binding.root.context)
                this.adapter = adapter
            }
            adapter.items = items

            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_comp_tile_user_grid
    }

    override fun inflateBinding(view: View): ViewBinding {
        return UserGridBinding.bind(view)
    }
}
