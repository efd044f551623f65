/*
 * Adds to the dialog's listener one callback carrying the whole choice; all four parameters are
 * non-null in Kotlin, so implementations need no null checks.
 */
package callbacks

import com.alsabex.api.model.payment.SelectedPaymentOptionData
import com.alsabex.selfcare.v2.dashboard.paymentOption.PaymentMethodDialog

/**
 * Receives the payment method picked in PaymentMethodDialog: whether the payment goes through a
 * provider page, the payment partner, the provider page URL and the chosen method's data.
 */
interface PaymentOptionCallback : PaymentMethodDialog.PaymentOptionListener {
    fun onPaymentOptionSelected(
        redirect: Boolean,
        partner: String,
        redirectUrl: String,
        paymentOption: SelectedPaymentOptionData
    )
}
