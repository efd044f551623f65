/*
 * Renders a received price summary on the owner's purchase sheet. It first re-enables the payment
 * method list, the consent checkbox and the consent text. It then disables them again if the order
 * costs nothing. It then shows a struck-through original price when discounts exist, plus the
 * final price. Both prices are rounded to whole units and paired with the configured currency
 * symbol.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.AppContextHolder
import com.alsabex.api.model.shop.ProductOrderPriceInfo
import pk.com.onic.R

internal class ProductPurchaseBottomSheetDialogSetListeners5(
    val owner: ProductPurchaseBottomSheetDialog
) : (ProductOrderPriceInfo) -> Unit {

    override fun invoke(priceInfo: ProductOrderPriceInfo) {
        val purchaseMethodAdapter = owner.mAdapter
        // Each update starts from the enabled state, so the adapter, layout enablement and consent
        // controls follow the latest price rather than an earlier free one.
        purchaseMethodAdapter.paymentDisabled = false
        purchaseMethodAdapter.notifyDataSetChanged()
        owner.binding.layoutPriceSummary.setBackgroundResource(R.color.colorLightPink)
        owner.binding.layoutPaymentMethod.isEnabled = true
        owner.binding.cbPaymentConsent.isEnabled = true
        // The consent box restores the owner's remembered termsAccepted value instead of starting
        // unchecked.
        owner.binding.cbPaymentConsent.isChecked = owner.termsAccepted
        owner.binding.tvPaymentConsent.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.secondary_text))
        // A free order disables the payment method selection
        if (priceInfo.actualPrice.amount == 0.0 || priceInfo.discountedPrice?.amount == 0.0) {
            // Equality with 0.0 is exact, so an amount such as 0.004 does not count as free even
            // though %.0f shows it as 0; a null discountedPrice leaves the decision to actualPrice
            // alone.
            val purchaseMethodAdapter2 = owner.mAdapter
            purchaseMethodAdapter2.paymentDisabled = true
            purchaseMethodAdapter2.notifyDataSetChanged()
            owner.binding.layoutPaymentMethod.setBackgroundResource(R.drawable.bg_disabled_payment_method)
            owner.binding.layoutPaymentMethod.isEnabled = false
            owner.binding.cbPaymentConsent.isEnabled = false
            owner.binding.cbPaymentConsent.isChecked = false
            owner.binding.tvPaymentConsent.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.gray))
        }
        val binding = owner.binding
        val originalPriceView = binding.tvOriginalPrice
        // hasDiscounts alone decides whether the original price is shown; when it is, actualPrice
        // is the struck-through value.
        val discountedInfo = if (priceInfo.hasDiscounts()) priceInfo else null
        val showOriginalPrice: Boolean
        if (discountedInfo != null) {
            val currency = owner.viewModel().globalConfigPreferences.currencySymbol
            // %.0f rounds to whole units using the default locale, e.g. 499.6 becomes 500.
            val formattedPrice = String.format("%.0f", discountedInfo.actualPrice.amount)
            originalPriceView.text = "$currency $formattedPrice"
            // OR-ing the strike flag into the existing paint flags keeps the view's other flags.
            originalPriceView.paintFlags = owner.binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            showOriginalPrice = true
        } else {
            showOriginalPrice = false
        }
        originalPriceView.visibility = if (showOriginalPrice) View.VISIBLE else View.GONE
        val currencyView = binding.tvCurrency
        currencyView.visibility = View.VISIBLE
        currencyView.text = owner.viewModel().globalConfigPreferences.currencySymbol
        val priceView = binding.tvPrice
        priceView.visibility = View.VISIBLE
        // A missing discounted price is shown as the actual price.
        val finalPrice = priceInfo.discountedPrice?.amount ?: priceInfo.actualPrice.amount
        val formattedFinalPrice = String.format("%.0f", finalPrice)
        // The leading space separates the number from the symbol in tvCurrency; e.g. actual 1000
        // and discounted 750 yields " 750".
        priceView.text = " $formattedFinalPrice"
    }
}
