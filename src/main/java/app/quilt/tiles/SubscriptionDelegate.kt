/*
 * Binds a SubscriptionCardComponent into a plan-detail row. The row shows a title, a subtitle, an
 * optional auto-renewal toggle, a status badge or plain detail text, a logo and an icon. onBind
 * reads the card's data and hands the subscription part to bindAutoRenewal, which sets the toggle
 * state. The toggle, the badge and the detail text each get a click listener built with this
 * delegate and the card or subscription. Images load through the theme loader on the shared
 * QuiltViewModel2.
 */
package app.quilt.tiles

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import app.binding.PlanDetailSubscriptionBinding
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.getString
import com.alsabex.localization.localize
import com.alsabex.quilt.repo.model.components.SubscriptionCardComponent
import com.alsabex.quilt.repo.model.components.SubscriptionTileCard
import pk.com.onic.R
import viewmodel.QuiltViewModel2

class SubscriptionDelegate(
    val imageLoader: QuiltViewModel2,
) : ViewBindingDelegateAdapter() {

    override fun getLayoutId(): Int = R.layout.quilt_comp_plan_detail_subscription
    override fun isMatchForItem(item: Any): Boolean = item is SubscriptionCardComponent


    override fun onBind(viewHolder: BaseViewHolder, item: Any, position: Int) {
        val vH = viewHolder.bindingAs<PlanDetailSubscriptionBinding>()

        val card = (item as SubscriptionCardComponent)
        // Cards without data stop here, leaving whatever a recycled holder showed before.
        val cardData = card.data ?: return
        with(vH.binding) {
            tvTitle.text = cardData.title?.localize()
            cardData.subtitle?.let {
                tvSubtitle.visibility = View.VISIBLE
                tvSubtitle.text = it.localize()
            }
            // The container is hidden first and shown only when a subscription exists, so a
            // recycled row does not keep the toggle from a card that had one.
            cardData.subscription.also { subscription ->
                toggleContainer.visibility = View.GONE
                if (subscription != null) {
                    toggleContainer.visibility = View.VISIBLE
                    bindAutoRenewal(subscription, vH)
                    subscriptionToggle.setOnClickListener(
                        ItemClickListener(this@SubscriptionDelegate, subscription, vH)
                    )
                }
            }
            // Known statuses are shown as a coloured badge, anything else as plain detail text
            cardData.detail?.takeIf { it.isNotEmpty() }?.let { data ->
                when (data.localize().lowercase()) {
                    "active", "failed", "pending" -> {
                        tvDetail.visibility = View.GONE
                        statusContainer.visibility = View.VISIBLE
                        // parseColor expects a colour string such as "#RRGGBB"; the badge
                        // background and text colours come straight from the card data.
                        statusContainer.setCardBackgroundColor(
                            ColorStateList.valueOf(
                                Color.parseColor(
                                    cardData.backgroundStatusColor
                                )
                            )
                        )
                        status.setTextColor(
                            Color.parseColor(
                                cardData.statusTextColor
                            )
                        )
                        status.text = data.localize()
                        statusContainer.setOnClickListener(
                            ActionDispatchClickListener(card, this@SubscriptionDelegate, 1)
                        )
                    }

                    else -> {
                        // Each branch hides the other view, so the badge and the detail text are
                        // never shown together after a rebind.
                        statusContainer.visibility = View.GONE
                        tvDetail.visibility = View.VISIBLE
                        tvDetail.text = cardData.detail?.localize()
                        tvDetail.setOnClickListener(
                            MultiActionClickListener(card, this@SubscriptionDelegate, 1)
                        )
                    }
                }
            }

            // The logo is loaded and shown only when present. The icon below is loaded
            // unconditionally.
            if (cardData.logo != null) {
                imageLoader.theme.load(cardData.logo).into(ivLogo)
                ivLogo.visibility = View.VISIBLE
            } else {
                ivLogo.visibility = View.GONE
            }
            imageLoader.theme.load(cardData.icon).into(ivIcon)
        }
    }

    /**
     * Sets the toggle's checked state from isSubscribed. The label is the auto_renewal string in
     * both branches, so only the checked state differs. It is called on every bind that has a
     * subscription, so the toggle reflects the current data rather than a recycled state.
     */
    fun bindAutoRenewal(
        subscription: SubscriptionTileCard.Data.Subscription,
        holder: BaseViewHolder.BindingHolder<PlanDetailSubscriptionBinding>
    ) {
        if (subscription.isSubscribed) {
            holder.binding.subscriptionToggle.isChecked = true
            holder.binding.subscriptionTxt.text = getString("auto_renewal")
        } else {
            holder.binding.subscriptionToggle.isChecked = false
            holder.binding.subscriptionTxt.text = getString("auto_renewal")
        }
    }
    override fun inflateBinding(view: View): ViewBinding {
        return PlanDetailSubscriptionBinding.bind(view)
    }
}
