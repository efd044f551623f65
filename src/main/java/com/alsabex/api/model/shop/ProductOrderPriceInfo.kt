/*
 * Pairs an actual price with an optional discounted price and a saved amount defaulting to 0.0.
 */
package com.alsabex.api.model.shop

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProductOrderPriceInfo(
    val actualPrice: ProductOrderPreviewResponse.Item.CostInfo,
    val discountedPrice: ProductOrderPreviewResponse.Item.CostInfo?,
    val savedAmount: Double = 0.0
) : Serializable {
    /**
     * A discounted price with zero savings still yields false.
     */
    fun hasDiscounts() = discountedPrice != null && savedAmount > 0
}
