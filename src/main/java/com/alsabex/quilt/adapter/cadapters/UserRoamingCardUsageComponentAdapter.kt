/*
 * Fills a GaugeCardTile card with a roaming gauge and title, subtitle and description texts. The
 * gauge is set up only when gauge data exists, and it receives a UserRoamingCardUsageClick made
 * from this adapter and the gauge. The texts are localized from the tile's data.
 */
package com.alsabex.quilt.adapter.cadapters

import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseViewHolder.BindingHolder
import android.view.View
import androidx.viewbinding.ViewBinding
import databinding.UserRoamingCardUsageBinding
import app.ui.adapter.ViewBindingDelegateAdapter
import com.alsabex.localization.localize
import pk.com.onic.R
import viewmodel.QuiltViewModel2 as QuiltViewModel
import app.cards.GaugeCardTile

class UserRoamingCardUsageComponentAdapter(val viewModel: QuiltViewModel) :
    ViewBindingDelegateAdapter() {

    override fun matchesItem(item: Any): Boolean {
        return item is GaugeCardTile
    }

    /**
     * The casts smart-cast holder, item and binding below; a binding of another type throws
     * ClassCastException.
     */
    override fun onBind(holder: BaseViewHolder, item: Any, position: Int) {
        holder as BindingHolder<*>
        item as GaugeCardTile
        holder.binding as UserRoamingCardUsageBinding

        with(holder.binding) {
            item.data?.gauge?.let { gauge ->
                roamingGauge.setupGauge(
                    viewModel.theme,
                    gauge.fillPercentage,
                    gauge.title,
                    gauge.description,
                    gauge.subtitle,
                    gauge.image,
                    gauge.tooltip?.image,
                    UserRoamingCardUsageClick(this@UserRoamingCardUsageComponentAdapter, gauge)
                )
            }
            // title is localized without a null check, while a null subtitle or description clears
            // its text view. When data itself is null, a recycled holder keeps its earlier texts.
            item.data?.let { data ->
                title.text = data.title.localize()
                subtitle.text = data.subtitle?.localize()
                description.text = data.description?.localize()
            }
        }
    }

    /**
     * Binds to the view inflated from getLayoutId, so that layout must hold every view
     * UserRoamingCardUsageBinding expects.
     */
    override fun inflateBinding(view: View): ViewBinding {
        return UserRoamingCardUsageBinding.bind(view);
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_quilt_component_user_roaming_card_usage
    }
}
