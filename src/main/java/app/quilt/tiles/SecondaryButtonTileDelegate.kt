/*
 * Binds an IconActionCard into a secondary button layout that shows a title and an icon. A tap
 * anywhere on the constraint layout sends the card's action to the view model through
 * handleDispatch.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.view.View
import app.binding.FrameConstraintImageTextBinding
import app.cards.IconActionCard
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

/**
 * This is a view delegate for TextImageButton. It has a main layout OnClick and a TileData
 * object with the title and icon for the inner views.
 * */
internal class SecondaryButtonTileDelegate(
    val requests: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any) = item is IconActionCard

    override fun bind(
        viewHolder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        viewHolder as BindingHolder<FrameConstraintImageTextBinding>
        item as IconActionCard
        // The item-level action takes precedence, and data.action is used only when item.action is
        // null. For example, item.action A with data.action B dispatches A. If both are null,
        // handleDispatch receives null.
        val actionData = (item.action ?: item.data?.action)

        with(viewHolder.binding) {
            // The listener is set outside the null check on data, so a card without data still
            // dispatches on tap.
            constraintLayout.setOnClickListener { requests.handleDispatch(actionData) }
            item.data?.apply {
                textView.text = title?.localize()
                // The placeholder is shown until iconUrl loads.
                requests.theme.load(iconUrl).placeholder(R.drawable.ic_watchlists)
                    .centerInside()
                    .into(imageView)
            }
        }
    }

    override fun inflateBinding(view: View) = FrameConstraintImageTextBinding.bind(view)

    override fun getLayoutId(): Int = R.layout.layout_quilt_component_tile_button_secondary
}
