/*
 * Responds to the dialog's payment-processing flag. On true, it builds a loading dialog that
 * cannot be cancelled, with a message chosen from the selected payment method, stores it on the
 * dialog and shows it. On false, it dismisses the stored one. The stored reference is the only
 * link between the two calls, so a false call that comes without an earlier true call has nothing
 * to close.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import app.dashboard.listeners.ProductSheetDismissListener

/** The text of a localisation key, in the call form this file uses. */
private fun String.getString() = getString(this)

class PaymentProcessingObserver(private val dialog: ProductPurchaseBottomSheetDialog) : (Boolean) -> Unit {
    override fun invoke(isProcessing: Boolean) {
        if (isProcessing) {
            // When no method is set (null), the message is the easypaisa text with every lowercase
            // "easypaisa" removed. "jazzcash" gets its own text, and any other value, payfast for
            // example, uses the easypaisa text unchanged.
            val paymentProcessingMessage = when (dialog.viewModel.paymentMethodData.value) {
                null -> {
                    "easypiasa_payment_processing_msg".getString().replace("easypaisa", "")
                }

                "jazzcash" -> {
                    "jazzcash_payment_processing_msg".getString()
                }

                else -> {
                    "easypiasa_payment_processing_msg".getString()
                }

            }

            val loadingDialog = CommonDialog.create(
                LoadingDialogConfigurator(
                    "easypiasa_payment_processing".getString(),
                    paymentProcessingMessage,
                    pk.com.onic.R.drawable.ic_stopwatch,
                    null,
                    false
                )
            )
            // Stored on the dialog so that a later false call can find this loading dialog and
            // dismiss it.
            dialog.loadingDialog = loadingDialog

            loadingDialog.setDismissListener(ProductSheetDismissListener(false, dialog))
            loadingDialog.isCancelable = false

            loadingDialog.show(
                dialog.parentFragmentManager,
                CommonDialog.TAG
            )
        } else {
            if (dialog.loadingDialog != null) {
                dialog.loadingDialog?.dismiss()
            }
        }
    }
}
