/*
 * Footer model for a bill, holding an invoice id, title, description, disclaimer and nested
 * payment options. Each payment option is its own nested class. Only the cvs option carries an
 * Action, and the two card options hold just a title. Every field is nullable and defaults to
 * null.
 */
package billing.payment

import com.alsabex.api.model.common.Action
import com.google.gson.annotations.SerializedName

data class Footer(
    @SerializedName("invoiceId")
    val invoiceId: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("disclaimer")
    val disclaimer: String? = null,
    @SerializedName("payment_options")
    val paymentOptions: PaymentOptions? = null
) {
    /**
     * The credit_card and add_credit_card keys map to credit and addCredit.
     */
    data class PaymentOptions(
        @SerializedName("cvs")
        val cvs: Cvs? = null,
        @SerializedName("credit_card")
        val credit: CreditCard? = null,
        @SerializedName("add_credit_card")
        val addCredit: AddCreditCard? = null
    )

    data class AddCreditCard(
        @SerializedName("title")
        val title: String? = null
    )

    data class CreditCard(
        @SerializedName("title")
        val title: String? = null
    )

    data class Cvs(
        @SerializedName("action")
        val action: Action? = null,
        @SerializedName("title")
        val title: String? = null
    )
}
