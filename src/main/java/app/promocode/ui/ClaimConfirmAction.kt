package app.promocode.ui

import com.alsabex.selfcare.v2.dashboard.promocode.PromoRewardsFragment
import com.alsabex.selfcare.v2.dashboard.promocode.viewmodel.PromoRewardsViewModel
import com.alsabex.selfcare.v2.dialogs.CommonDialog

/**
 * Claims the confirmed promo code; the pair holds the code and its benefit types.
 */
class ClaimConfirmAction(
    private val fragment: PromoRewardsFragment,
    private val promo: Pair<String, List<String>>
) : CommonDialog.OnConfirmListener {
    override fun onConfirm() {
        fragment.getViewModel().handleAction(PromoRewardsViewModel.Action.ClaimPromoCode(promo.first))
    }
}
