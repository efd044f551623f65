/*
 * Binds a ToggleCard2 to a row with a text and a switch. The switch's enabled and checked states
 * are copied from the card's data, and a new ItemTouchListener holding this delegate and the card
 * is attached on each bind.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.ConstraintSwitchBinding
import app.cards.ToggleCard2
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import viewmodel.QuiltViewModel2
import com.alsabex.localization.localize
import pk.com.onic.R

/**
 * Tile with a toggle on the left of its title.
 */
class ToggleLeftTileDelegate(
    val viewModel: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is ToggleCard2

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BaseViewHolder.BindingHolder<*>
        val toggleCard = item as ToggleCard2

        toggleCard.data?.let {
            holder.binding<ConstraintSwitchBinding> {
                text.text = it.title.localize()
                // toggleEnabled decides whether the switch can be used, while enabled sets its
                // checked state. Both are reapplied on each bind, so a recycled row takes on the
                // new card's values.
                switchView.isEnabled = it.toggleEnabled
                switchView.isChecked = it.enabled
                switchView.setOnTouchListener(ItemTouchListener(this@ToggleLeftTileDelegate, toggleCard))
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_toggle_left

    override fun inflateBinding(view: View): ViewBinding {
        return ConstraintSwitchBinding.bind(view)
    }
}
