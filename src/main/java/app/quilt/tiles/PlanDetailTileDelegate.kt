/*
 * Binds a ProgressTileCard into the plan detail layout, showing a title, an optional subtitle, a
 * detail line and progress bar, an icon, and an auto-renewal toggle. bind fills the text and
 * progress views first. It then resets the toggle container, and when the card has a subscription
 * it calls bindAutoRenewal to set the switch. Only after that does it attach
 * RewardHolderClickListener, which gets this delegate, the subscription and the view holder.
 */
package app.quilt.tiles

import app.ui.adapter.BaseViewHolder
import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import app.binding.PlanDetailBinding
import app.ui.adapter.BaseViewHolder.BindingHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.getString
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.ProgressTileCard
import com.alsabex.quilt.repo.model.components.SubscriptionTileCard
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class PlanDetailTileDelegate(
    val requests: QuiltViewModel2
) : ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any) = item is ProgressTileCard

    @SuppressLint("SetTextI18n")
    override fun bind(
        viewHolder: BaseViewHolder,
        item: Any,
        position: Int
    ) {
        viewHolder as BindingHolder<PlanDetailBinding>
        item as ProgressTileCard
        item.data?.run {
            with(viewHolder.binding) {
                this.title.text = this@run.title.localize()
                // The subtitle is hidden when it is null, empty or only whitespace, but its text
                // is still assigned, possibly to null.
                this.subtitle.isVisible = this@run.subtitle.isNullOrBlank().not()
                this.subtitle.text = this@run.subtitle?.localize()

                // The detail line and the progress bar follow the same rule: a percentage of 0 or
                // less hides both. For example, 40 shows the bar filled to 40. The progress value
                // is assigned even while the bar is hidden.
                this.detail.isVisible = progressBarPercentage > 0
                this.detail.text = this@run.detail?.localize()

                this.progressBar.isVisible = progressBarPercentage > 0
                this.progressBar.progress = progressBarPercentage
                // The icon view is made visible for every card, whether or not an icon is set.
                this.ivAutoRenewal.isVisible = true
                requests.theme.load(icon).centerInside().into(this.ivAutoRenewal)
                // Without a subscription the toggle container is hidden and its listener cleared,
                // so a recycled view does not keep them from the previous item.
                toggleContainer.isVisible = false
                subscriptionToggle.setOnClickListener(null)
                subscription?.let { cardSubscription ->
                    toggleContainer.isVisible=false
                    toggleContainer.isVisible= true
                    bindAutoRenewal(cardSubscription, viewHolder)
                    subscriptionToggle.setOnClickListener(
                        RewardHolderClickListener(
                            this@PlanDetailTileDelegate,
                            cardSubscription,
                            viewHolder
                        )
                    )
                }
            }
        }
    }

    /**
     * Sets the switch's checked state from isSubscribed. In both branches the label is the
     * localized "auto_renewal" string.
     */
    fun bindAutoRenewal(
        cardSubscription: SubscriptionTileCard.Data.Subscription,
        viewHolder: BindingHolder<PlanDetailBinding>
    ) {
        if (cardSubscription.isSubscribed) {
            viewHolder?.binding?.subscriptionToggle?.isChecked = true
            viewHolder?.binding?.subscriptionTxt?.text = getString("auto_renewal")
        } else {
            viewHolder?.binding?.subscriptionToggle?.isChecked = false
            viewHolder?.binding?.subscriptionTxt?.text = getString("auto_renewal")

        }
    }

    override fun inflateBinding(view: View) = PlanDetailBinding.bind(view)
    override fun getLayoutId(): Int = R.layout.quilt_comp_plan_detail
}
