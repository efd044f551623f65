/*
 * Reacts to the rewards code check on the purchase bottom sheet by setting the rewards-code error
 * text, then showing that text when the flag is true and hiding it when it is false.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.view.View

import com.alsabex.localization.getString

internal class RewardsCodeValidationListener(
    private val dialog: ProductPurchaseBottomSheetDialog
) : (Boolean) -> Unit {

    override fun invoke(isValid: Boolean) {
        with(dialog.binding.errorText) {
            text = getString("rewards_code_invalid")
            visibility = if (isValid) View.VISIBLE else View.GONE
            // A true flag also moves focus to the promo code field; a false flag leaves focus
            // where it is.
            if (isValid) {
                dialog.binding.promoCodeField.requestFocus()
            }
        }
    }
}
