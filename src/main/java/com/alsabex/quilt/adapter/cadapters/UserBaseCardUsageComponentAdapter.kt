/*
 * Fills a GaugeTile card with a gauge, a plan-details row with optional left and right icons, and
 * a background image. Each part is set only when its data is present. The gauge gets a
 * UserBaseCardUsageClick made from this adapter and the gauge, and a tap on the details row goes
 * to viewModel.handleAction.
 */
package com.alsabex.quilt.adapter.cadapters

import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import android.view.View
import androidx.viewbinding.ViewBinding
import databinding.UserBaseCardUsageBinding
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel
import app.cards.GaugeTile

class UserBaseCardUsageComponentAdapter(val viewModel: QuiltViewModel) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is GaugeTile
    }

    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BindingHolder<*>
        item as GaugeTile
        holder.binding as UserBaseCardUsageBinding

        with(holder.binding) {
            // A tile without gauge data leaves the gauge as it was, which on a recycled holder is
            // the earlier tile's gauge.
            item.data?.gauge?.let { gauge ->
                gaugeView.setupGauge(
                    viewModel.theme,
                    gauge.fillPercentage,
                    gauge.title,
                    gauge.description,
                    gauge.subtitle,
                    gauge.image,
                    gauge.tooltip?.image,
                    UserBaseCardUsageClick(this@UserBaseCardUsageComponentAdapter, gauge)
                )
            }
            item.data?.detailsButton?.let { buttonText ->
                with(planDetailsButton) {
                    text = buttonText.title.localize()
                }

                // If image is non-null it is loaded circle-cropped and its container shown; if it
                // is null the container is GONE and nothing is loaded. The right icon below
                // follows the same pattern.
                planDetailsIconContainer.visibility = buttonText.image?.let {
                    viewModel.theme.load(buttonText.image).circleCrop().into(planDetailsIcon)
                    View.VISIBLE
                } ?: View.GONE

                planDetailsIconContainerRight.visibility = buttonText.imageRight?.let {
                    viewModel.theme.load(buttonText.imageRight)
                        .circleCrop()
                        .into(planDetailsRightIcon)
                    View.VISIBLE
                } ?: View.GONE

                // The click listener is set on the planDetails view, not on the button text view.
                with(holder.binding.planDetails) {
                    setOnClickListener { viewModel.handleAction(buttonText.action) }

                }
            }

            // dontAnimate shows the image without a transition; a null backgroundImage leaves the
            // previous image in place.
            item.data?.backgroundImage?.let {
                viewModel.theme.load(it).dontAnimate().into(backgroundImage)
            }
        }

    }

    override fun inflateBinding(view: View): ViewBinding {
        return UserBaseCardUsageBinding.bind(view);
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_quilt_component_user_base_card_usage
    }
}
