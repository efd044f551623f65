/*
 * Binds an IconActionTile into a row with a header, an optional description group, a card title, a
 * payment logo and a bin icon. The row is filled from the tile's data, and images load through the
 * theme loader on the shared QuiltViewModel2. Tapping the bin sends the tile's action back to that
 * same view model. If the tile has no data, the row is left as it was bound before.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.TileDeleteRightBinding
import app.cards.IconActionTile
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class DeleteRightDelegate(
    val imageLoader: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int = R.layout.quilt_comp_tile_delete_right
    override fun isMatchForItem(item: Any): Boolean = item is IconActionTile

    override fun onBind(viewHolder: BaseViewHolder, item: Any, position: Int) {
        // The holder must have been created from TileDeleteRightBinding (see inflateBinding), or
        // this typed lookup cannot match.
        val vH = viewHolder.bindingAs<TileDeleteRightBinding>()

        val iconActionCard = (item as IconActionTile)
        // Tiles without data stop here, so a recycled row keeps the text and images of the item it
        // showed before.
        val iconActionCardData = iconActionCard.data ?: return
        with(vH.binding) {
            headerTitle.text = iconActionCardData.title?.localize()
            // A null or empty secondaryDescription hides the whole description group, not just the
            // text, so no empty label takes up space.
            iconActionCardData.secondaryDescription
                .let { iconActionCustomerType ->
                    if (!iconActionCustomerType.isNullOrEmpty()) {
                        groupDescription.visibility = View.VISIBLE
                        tvDescription.text = iconActionCustomerType.localize()
                    } else {
                        groupDescription.visibility = View.GONE
                    }
                }
            cardTitle.text = iconActionCardData.description?.localize()
            // The logo is hidden when there is no icon URL, but the load below still runs with
            // that value.
            ivPaymentLogo.visibility =
                if (iconActionCardData.cardIcon.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            imageLoader.theme.load(iconActionCardData.cardIcon).into(ivPaymentLogo)
            imageLoader.theme.load(iconActionCardData.navIcon).into(ivBin)

            // The listener is set again on every bind, so the action dispatched is for the item
            // bound at click time.
            ivBin.setOnClickListener {
                imageLoader.handleAction(iconActionCard.action)
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return TileDeleteRightBinding.bind(view)
    }
}
