/*
 * Handles the purchase sheet's main button, first checking for a network and showing a short
 * no-internet Snackbar when offline. When online it picks the button type and web view URL: from
 * buttonv2 when promo codes are present, and otherwise from the view model's button type and the
 * popup's button. It then places the order, opens the payment web view, sends an unsubscribe
 * action or dismisses the dialog.
 */
package app.dashboard.listeners

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import click.ClickableItem
import app.databinding.ScheduleFormBinding
import com.alsabex.api.model.shop.ProductPopup
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog
import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel
import com.google.android.material.snackbar.Snackbar

class PurchaseButtonClickListener(
    private val dialog: ProductPurchaseBottomSheetDialog,
    private val binding: ScheduleFormBinding
) : ClickableItem() {
    override fun onClick(v: View?) {
        val context = dialog.requireContext()
        // Online means an active cellular, Wi-Fi or ethernet network
        val isConnected = if (context.applicationContext != null) {
            val manager =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From Q on, only the active network's transports are checked; older versions rely on
            // the active network's connected flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val capabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            } else {
                val legacyManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                legacyManager.activeNetworkInfo?.isConnected == true
            }
        } else {
            // No application context counts as offline.
            false
        }
        when (isConnected) {
            true -> {
                // Example: with no promo codes the type comes from viewModel.buttonType and the
                // URL from popup.button; with one code both come from popup.buttonv2.
                val buttonType =
                    if (dialog.promoCodes.isNullOrEmpty()) dialog.viewModel.buttonType else dialog.viewModel
                        .popup.value?.buttonv2?.type
                val webViewUrl =
                    if (!dialog.promoCodes.isNullOrEmpty()) dialog.viewModel.popup.value?.buttonv2?.meta?.webViewUrl else dialog.viewModel
                        .popup.value?.button?.meta?.webViewUrl
                when (buttonType) {
                    ProductPopup.Button.Type.SUBSCRIBE -> {
                        // With a saved card selected, the order is placed with the auto-renew
                        // choice; otherwise the web view opens with the selected saved card data,
                        // and nothing happens when there is no URL.
                        if(dialog.mAdapter.isSavedCardSelected)
                            dialog.placeOrder(binding.autoRenewCheckBox.isChecked)
                        else
                            webViewUrl?.let {
                                dialog.openPaymentWebView(
                                    false,
                                    it,
                                    dialog.selectedSavedCardPaymentData
                                )
                            }

                        return
                    }

                    ProductPopup.Button.Type.SUBSCRIBE_AND_REDIRECT -> {
                        // A price of exactly 0.0, actual or discounted, opens the web view with
                        // false and no payment data; otherwise a chosen payment option places the
                        // order, and with no option the web view opens with true.
                        if (dialog.viewModel
                                .addOnPriceInfo.actualPrice.amount == 0.0 || dialog.viewModel
                                .addOnPriceInfo.discountedPrice?.amount == 0.0
                        ) {
                            webViewUrl?.let {
                                dialog.openPaymentWebView(
                                    false,
                                    it,
                                    null
                                )
                            }
                        } else if (dialog.selectedPaymentOption != null) {
                            dialog.placeOrder(binding.autoRenewCheckBox.isChecked)
                        } else {
                            webViewUrl?.let {
                                dialog.openPaymentWebView(
                                    true,
                                    it,
                                    null
                                )
                            }
                        }

                        return
                    }

                    ProductPopup.Button.Type.UNSUBSCRIBE -> {
                        // The product id always comes from popup.button, even when buttonv2
                        // supplied the type; without an id the click does nothing.
                        val productId = dialog.viewModel.popup.value?.button?.meta?.productId
                        if (productId != null) {
                            dialog.viewModel.handleAction(
                                ProductBottomSheetViewModel.ProductAction.UnsubscribeAction(
                                    dialog.loginPreference.value.userId,
                                    dialog.multiLinePreferences.value.getSelectedLineIdentifier(),
                                    productId!!
                                )
                            )
                        }

                        return
                    }

                    else -> {
                        // Any other type, a null one included, just dismisses the dialog.
                        dialog.dismiss()
                    }
                }
            }

            else -> {
                // A duration of -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(
                    dialog.requireView(),
                    getString("data_loading_error_no_internet_message_banner_no_internet"), -1
                ).show()
            }
        }
    }
}
