/*
 * Binds an ActionTitleCard to a button tile. On every bind the button's click listener is rebuilt
 * with the card's action, and the button's text comes from the localized title of the card's data.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.FrameButtonBinding
import app.cards.ActionTitleCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import viewmodel.QuiltViewModel2
import com.alsabex.localization.localize
import pk.com.onic.R

class ButtonTileDelegate2(
    val viewModel: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is ActionTitleCard

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BaseViewHolder.BindingHolder<*>
        val buttonTile = item as ActionTitleCard

        // The card's own action wins; the action inside its data is used only when the card has
        // none.
        val action = buttonTile.action ?: buttonTile.data?.action
        holder.binding<FrameButtonBinding> {
            button.setOnClickListener(BillsClickListener(this@ButtonTileDelegate2, action, 0))
            buttonTile.data?.let {
                button.text = it.title.localize()
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.layout_quilt_component_tile_button_secondary_destructive

    /**
     * bindItem reads the holder's binding as FrameButtonBinding, so this type must match the
     * layout returned by getLayoutId.
     */
    override fun inflateBinding(view: View): ViewBinding {
        return FrameButtonBinding.bind(view)
    }
}
