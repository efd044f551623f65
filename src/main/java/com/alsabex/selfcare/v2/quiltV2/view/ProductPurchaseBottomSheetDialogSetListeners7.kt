/*
 * Rebuilds the promo code chips from the given list on each call, then clears the promo input if
 * its text matches one of the codes. Each chip shows a code and has a close icon whose clicks go
 * to a ClickDispatcher built with owner and 5.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.chip.Chip
import app.quilt.tiles.ClickDispatcher
import pk.com.onic.R

internal class ProductPurchaseBottomSheetDialogSetListeners7(
    val owner: ProductPurchaseBottomSheetDialog
) : (List<String>) -> Unit {

    override fun invoke(codes: List<String>) {
        val binding = owner.binding
        // Removing all views first keeps the chips equal to the latest list instead of appending
        // duplicates.
        binding.chipGroupPromoCodes.removeAllViews()
        for (code in codes) {
            val chipGroup = binding.chipGroupPromoCodes
            val context = owner.requireContext()
            val chip = Chip(context, null)
            // generateViewId gives each chip an id that does not clash with other generated ids.
            chip.id = ViewCompat.generateViewId()
            chip.text = code
            chip.setCloseIconVisible(true)
            chip.setChipBackgroundColorResource(R.color.circlesPrimary)
            chip.setCloseIconTintResource(R.color.circlesWhite)
            chip.setTextColor(ContextCompat.getColor(context, R.color.circlesWhite))
            chip.setOnCloseIconClickListener(ClickDispatcher(owner, 5))
            chipGroup.addView(chip)
        }
        // Null or blank input counts as no input, so nothing is cleared.
        val input = binding.etPromoCode.text?.toString()?.takeIf { it.isNotBlank() }
        if (input != null) {
            // Clear the input once it matches an already added code
            val matches = codes.filter { it.equals(input, ignoreCase = true) }
            if (matches.isNotEmpty()) {
                binding.etPromoCode.error = null
                binding.etPromoCode.setText(null)
            }
        }
    }
}
