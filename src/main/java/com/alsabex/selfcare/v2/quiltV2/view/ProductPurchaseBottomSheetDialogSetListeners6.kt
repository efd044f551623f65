/*
 * Updates the promotions row from a pair whose second value is the number of available promotions.
 * The text, chevron and label are shown only for a positive count. The label uses a singular
 * string or a formatted plural string. Both clickable views get listeners that share one boolean
 * flag.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.view.View
import com.alsabex.localization.getString
import kotlin.jvm.internal.Ref
import promo.PromoChevronClickListener
import promo.PromoTextClickListener

internal class ProductPurchaseBottomSheetDialogSetListeners6(
    val owner: ProductPurchaseBottomSheetDialog
) : (Pair<*, Int>) -> Unit {

    override fun invoke(pair: Pair<*, Int>) {
        val binding = owner.binding
        // Both listeners receive this same BooleanRef, so any value one of them sets is seen by
        // the other.
        val booleanRef = Ref.BooleanRef()
        val hasPromotions = pair.second > 0
        val promotionalText = binding.ivPromotionalText
        promotionalText.visibility = if (hasPromotions) View.VISIBLE else View.GONE
        val promotionalChevron = binding.ivPromotionalChevron
        promotionalChevron.visibility = if (hasPromotions) View.VISIBLE else View.GONE
        val textPromosAvailable = binding.tvPromotionsAvailable
        textPromosAvailable.visibility = if (hasPromotions) View.VISIBLE else View.GONE
        // A count of exactly 1 uses the singular string; 0 and 2 or more go through the format
        // string, e.g. 3 is placed into its placeholder.
        val string = if (pair.second == 1) {
            getString("rewards_promotion_available")
        } else {
            String.format(getString("rewards_promotions_available"), pair.second)
        }
        textPromosAvailable.text = string
        textPromosAvailable.setOnClickListener(PromoTextClickListener(booleanRef, binding, hasPromotions, pair))
        binding.ivPromotionalChevron.setOnClickListener(PromoChevronClickListener(booleanRef, binding, hasPromotions, pair))
    }
}
