/*
 * Renders IconCard items as a credit card tile. matchesItem accepts only IconCard, and bindItem
 * relies on that by casting the item, the holder and its binding without checks. It fills the
 * title and description text, loads the card and navigation icons through the view model's theme
 * loader, and routes taps to the view model's handleAction.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import com.alsabex.localization.localize
import app.cards.IconCard
import app.binding.CreditCardTileBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import app.ui.adapter.BaseViewHolder.BindingHolder
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class CreditCardTileDelegate(val requestManager: QuiltViewModel2) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean = item is IconCard

    override fun bindItem(holder: BaseViewHolder, item: Any, position: Int) {
        item as IconCard
        holder as BindingHolder<*>
        with(holder.binding as CreditCardTileBinding) {
            val data = item.data

            tvTitle.text = data?.title?.localize()
            tvCardNo.text = data?.description?.localize()

            requestManager.theme
                .load(data?.cardIcon)
                .into(ivCard)

            requestManager.theme
                .load(data?.navIcon)
                .error(R.drawable.ic_arrow_right_24dp)
                .into(ivNavArrow)

            // The action is read when the tap happens, so a null action makes the tap do nothing.
            root.setOnClickListener { item.action?.let { action -> requestManager.handleAction(action) } }
        }
    }
    override fun getLayoutId(): Int =
        R.layout.quilt_comp_tile_credit_card
    override fun bindingInflater(view: View): ViewBinding = CreditCardTileBinding.bind(view)

}
