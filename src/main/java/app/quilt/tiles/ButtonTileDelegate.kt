package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import app.binding.ConstraintButtonBinding
import app.cards.TitleActionCard
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

/**
 * This is a view delegate for TileButton. It has a main button and receives
 * a main action OnClick and a TileData object with the title.
 * */
internal class ButtonTileDelegate(
    val requests: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    /**
     * This delegate claims every TitleActionCard, so no other delegate in the same adapter should
     * also match that type.
     */
    override fun matchesItem(item: Any) = item is TitleActionCard

    override fun bind(
        viewHolder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        viewHolder as BindingHolder<ConstraintButtonBinding>
        item as TitleActionCard
        // The listener is set again on every bind, so a recycled view always dispatches the item
        // it currently shows. Nothing is set when the binding or button is null.
        with(viewHolder?.binding?.button) {
            this?.text = item.data?.title?.localize()
            this?.setOnClickListener {
                // The card's action is dispatched.
                requests.handleDispatch(item.action)
            }
        }
    }

    override fun inflateBinding(view: View) = ConstraintButtonBinding.bind(view)
    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_button
}
