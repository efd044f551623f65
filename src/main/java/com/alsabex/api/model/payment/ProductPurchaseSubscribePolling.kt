/*
 * Holds a payment response that Gson builds from JSON by matching each field to its snake_case
 * key, so the SerializedName strings must match the server while the Kotlin names may differ. A
 * field stays null when its key is missing. equals, hashCode and toString all cover the same eight
 * fields, so two instances are equal only when every decoded value matches. Serializable marks the
 * object for Java serialization.
 */
package com.alsabex.api.model.payment

import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.api.model.shop.ProductPopup
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProductPurchaseSubscribePolling : Serializable {

    /**
     * Declared val with a null initializer; Gson assigns the field reflectively after
     * construction, so it is still set despite being read-only.
     */
    @SerializedName("webview_url")
    val webviewUrl: String? = null

    @SerializedName("payment_method_id")
    val paymentMethodId: String? = null

    @SerializedName("payment_type")
    val paymentType: String? = null

    @SerializedName("product_id")
    val productId: String? = null

    @SerializedName("transaction_instrument")
    val transactionInstrument: String? = null

    /**
     * Private, so callers cannot read it, yet it still takes part in equals, hashCode and
     * toString.
     */
    @SerializedName("header_txt")
    private val headerText: String? = null

    /**
     * Both the list and each element may be null; equals compares the lists element by element
     * through List equality.
     */
    @SerializedName("additional_info")
    val additionalInfo: List<PaymentOption.AdditionalInfo?>? = null

    @SerializedName("amount")
    val amount: ProductPopup.AmountInfo? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPurchaseSubscribePolling) return false

        if (webviewUrl != other.webviewUrl) return false
        if (paymentMethodId != other.paymentMethodId) return false
        if (paymentType != other.paymentType) return false
        if (productId != other.productId) return false
        if (transactionInstrument != other.transactionInstrument) return false
        if (headerText != other.headerText) return false
        if (additionalInfo != other.additionalInfo) return false
        if (amount != other.amount) return false

        return true
    }

    /**
     * Folds the fields in declaration order as result = 31 * result + h, with h = 0 for null, so
     * an all-null instance hashes to 0. It uses exactly the fields equals checks, so equal objects
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = webviewUrl?.hashCode() ?: 0
        result = 31 * result + (paymentMethodId?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (transactionInstrument?.hashCode() ?: 0)
        result = 31 * result + (headerText?.hashCode() ?: 0)
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductPurchaseSubscribePolling(webviewUrl=$webviewUrl, paymentMethodId=$paymentMethodId, " +
            "paymentType=$paymentType, productId=$productId, transactionInstrument=$transactionInstrument, " +
            "headerText=$headerText, additionalInfo=$additionalInfo, amount=$amount)"
    }
}
