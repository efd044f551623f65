/*
 * Holds a redirect-style payment response that Gson fills from JSON by key name. It shares its
 * first five fields with the polling response, and adds webviewParam in place of that class's
 * header, info and amount fields. equals, hashCode and toString all read the same six fields, so
 * they stay consistent only if a new field is added to all three.
 */
package com.alsabex.api.model.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProductPurchaseSubscribeRedirect : Serializable {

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

    @SerializedName("webview_param")
    val webviewParam: String? = null

    /**
     * Identity short-circuits first; any non-instance, including null, is unequal before any field
     * is read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductPurchaseSubscribeRedirect) return false

        if (webviewUrl != other.webviewUrl) return false
        if (paymentMethodId != other.paymentMethodId) return false
        if (paymentType != other.paymentType) return false
        if (productId != other.productId) return false
        if (transactionInstrument != other.transactionInstrument) return false
        if (webviewParam != other.webviewParam) return false

        return true
    }

    /**
     * Nulls contribute 0. For example, if only webviewParam is set, the first five steps stay 0
     * and the result is just webviewParam.hashCode().
     */
    override fun hashCode(): Int {
        var result = webviewUrl?.hashCode() ?: 0
        result = 31 * result + (paymentMethodId?.hashCode() ?: 0)
        result = 31 * result + (paymentType?.hashCode() ?: 0)
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + (transactionInstrument?.hashCode() ?: 0)
        result = 31 * result + (webviewParam?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductPurchaseSubscribeRedirect(webviewUrl=$webviewUrl, paymentMethodId=$paymentMethodId, " +
            "paymentType=$paymentType, productId=$productId, transactionInstrument=$transactionInstrument, " +
            "webviewParam=$webviewParam)"
    }
}
