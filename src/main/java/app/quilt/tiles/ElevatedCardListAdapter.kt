/*
 * Delegate adapter for DetailsComponent items that shows the component's detail list in a nested
 * vertical RecyclerView. Each bind builds a new CardDetailAdapter and LinearLayoutManager,
 * attaches them to recyclerList, then passes in the list and refreshes it.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.binding.FrameWidgetBinding
import app.cards.DetailsComponent
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.quilt.recyclerview.CardDetailAdapter
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class ElevatedCardListAdapter(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is DetailsComponent
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: Any,
        position: Int,
    ) {
        holder as BindingHolder<FrameWidgetBinding>
        item as DetailsComponent
        // If data or details is null, the nested list keeps whatever adapter an earlier bind
        // attached.
        item.data?.let { data ->
            data.details?.let { detailList ->
                val adapter = CardDetailAdapter()
                // A new adapter and layout manager replace those from any earlier bind of this
                // holder, so nothing carries over between items.
                holder.binding.recyclerList.apply {
                    this.layoutManager = LinearLayoutManager(holder.binding.root.context)
                    this.adapter = adapter
                }
                // Items are set after the adapter is attached, and notifyDataSetChanged then makes
                // the nested list draw the whole list.
                adapter.items = detailList
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return FrameWidgetBinding.bind(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.quilt_component_elevated_card_list
    }
}
