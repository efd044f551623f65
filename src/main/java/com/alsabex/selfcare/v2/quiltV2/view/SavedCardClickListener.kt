/*
 * Applies a tapped saved card to the dialog according to its partnerPayment value. For "payfast"
 * and "easypaisa", it records the partner on the view model and builds the selected payment option
 * from the card's method id, type and instrument id; the two differ only in whether the 3D Secure
 * row can appear. For "other", it passes the current 3D Secure checkbox state to
 * updateOtherPayment. Any other value leaves everything unchanged.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.view.View
import com.alsabex.api.model.payment.SelectedPaymentOptionData
import com.alsabex.api.model.shop.ProductPopup

class SavedCardClickListener(private val receiver: ProductPurchaseBottomSheetDialog) : (ProductPopup.SavedCardDetail) -> Unit {
    override fun invoke(savedCard: ProductPopup.SavedCardDetail) {
        when (savedCard.partnerPayment) {
            "payfast" -> {
                with(receiver.binding) {
                    // Payfast shows the 3D Secure row only while isPaymentSectionVisible() returns
                    // true.
                    ll3dSecureCheck.visibility = if (receiver.isPaymentSectionVisible()) View.VISIBLE else View.GONE
                }
                // This value also chooses the message that PaymentProcessingObserver shows later,
                // which is the plain easypaisa text for payfast.
                receiver.viewModel.paymentMethodData.value = savedCard.partnerPayment
                receiver.selectedPaymentOption = SelectedPaymentOptionData(
                    "",
                    savedCard.paymentMethodId,
                    savedCard.paymentType,
                    "",
                    "product_purchase_subscribe",
                    0.0f,
                    savedCard.instrumentId,
                    ""
                )
            }

            "easypaisa" -> {
                with(receiver.binding) {
                    // Easypaisa always hides the 3D Secure row.
                    ll3dSecureCheck.visibility = View.GONE
                }
                receiver.viewModel.paymentMethodData.value = savedCard.partnerPayment
                receiver.selectedPaymentOption = SelectedPaymentOptionData(
                    "",
                    savedCard.paymentMethodId,
                    savedCard.paymentType,
                    "",
                    "product_purchase_subscribe",
                    0.0f,
                    savedCard.instrumentId,
                    ""
                )
            }

            "other" -> {
                with(receiver.binding) {
                    // Only the checkbox state is passed on here; paymentMethodData and
                    // selectedPaymentOption are left for updateOtherPayment to handle.
                    receiver.updateOtherPayment(cb3dSecureCheck.isChecked)
                }
            }
        }
    }
}
