/*
 * Toggles the tapped item's flag, then rebuilds the whole selection from all adapter items instead
 * of tracking changes one by one.
 */
package promo

import android.view.View
import app.databinding.InstantItemBaseBinding
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.dashboard.promocode.PromoRewardsFragment
import promo.model.ValidateRetrievePromoCode

/**
 * Selects or unselects one promo code of the multi-selection list: the row is redrawn, the shared
 * view model gets the codes now selected, and the footer is shown while at least one is selected.
 */
class PromoClickListener(
    private val item: ValidateRetrievePromoCode,
    private val binding: InstantItemBaseBinding,
    private val holder: PromoAdapter.PromoViewHolder,
    private val adapter: PromoAdapter
) : View.OnClickListener {

    override fun onClick(view: View?) {
        item.isSelected = !item.isSelected
        // Redraws only this row, at the holder's current position in the adapter.
        adapter.notifyItemChanged(holder.bindingAdapterPosition)

        // For example, items A, B, C with A and C selected publish [A, C]; unselecting both
        // publishes an empty list and hides the footer.
        val selected = adapter.items.filter { it.isSelected }
        adapter.productBottomSheetViewModel.selectedPromos.value = selected
        // The callback is optional; with none set, the footer is not updated.
        adapter.onPromoSelected?.invoke(
            PromoRewardsFragment.FooterHandler(selected.isNotEmpty(), getString("btn_apply"))
        )
    }
}
