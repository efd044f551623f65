/*
 * Binds a ReferralCard showing a title, a subtitle, a referral heading and the referral code.
 * Tapping the card runs its action, when it has one. Tapping the copy button sends a
 * copy_clipboard Action that carries the code to the shared QuiltViewModel2.
 */
package app.quilt.tiles

import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.DealTileReferralBinding
import app.cards.ReferralCard
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.api.model.common.Action
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class ReferralDelegate(val imageLoader: QuiltViewModel2) : ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int = R.layout.quilt_deal_tile_referral
    override fun isMatchForItem(item: Any) = item is ReferralCard

    override fun onBind(viewHolder: BaseViewHolder, item: Any, position: Int) {
        val vH = viewHolder.bindingAs<DealTileReferralBinding>()
        val referralCard = (item as ReferralCard)
        // The old listener is cleared first, so a recycled row whose new card has no action cannot
        // fire the action of the previous card.
        vH.binding.root.setOnClickListener(null)
        referralCard.action?.let { action ->
            vH.binding.root.setOnClickListener(ViewClickListener(this, action, 0))
        }
        // The card listener is set before this check, so a card with an action but no data is
        // still clickable.
        val referralDetails = referralCard.data ?: return
        vH.binding.apply {
            referralDetails.title.let { title.text = it?.localize() }
            referralDetails.subtitle.let { subTitle.text = it?.localize() }
            referralDetails.referralTitle.let { referralTitle.text = it?.localize() }
            vH.binding.referralCode.text = referralDetails.referralCode
            // orEmpty makes the captured code non-null when it is passed to CopyClipboard.
            val referralCode = referralDetails.referralCode.orEmpty()
            // The listener is set again on every bind, so recycled rows copy their current code.
            ivCopyButton.setOnClickListener {
                imageLoader.handleAction(Action("copy_clipboard", Action.Data(copyClipboard = Action.CopyClipboard(referralCode))))
            }
        }
    }

    override fun inflateBinding(view: View): ViewBinding {
        return DealTileReferralBinding.bind(view)
    }
}
