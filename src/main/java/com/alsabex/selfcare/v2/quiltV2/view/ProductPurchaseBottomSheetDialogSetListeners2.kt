/*
 * Reacts to each result emitted by the purchase view model by driving the owning bottom sheet
 * dialog. A Data result carries a purchase state. Success states dismiss the sheet, show a message
 * dialog and reset the selection. A payment redirect opens the web payment page, and a valid promo
 * code hides the promo error. Failure results become a service exception shown in an error dialog,
 * Success results carrying an error code are mapped to an error dialog with a generic fallback,
 * and Cleared switches loading off.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.content.Intent
import android.net.Uri
import android.view.View
import com.alsabex.api.retrofit.exception.AppErrorCodes
import com.alsabex.api.retrofit.exception.MappedServiceException
import com.alsabex.localization.getString
import com.alsabex.selfcare.util.webview.WebViewActivity
import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel
import errors.toServiceException
import logging.Logger
import pk.com.onic.R
import app.viewmodel.ResultViewModel
import weburl.WebUrlHelper

/**
 * Function object over ResultViewModel.Result; it keeps no state of its own and acts only through
 * owner.
 */
internal class ProductPurchaseBottomSheetDialogSetListeners2(
    val owner: ProductPurchaseBottomSheetDialog
) : (ResultViewModel.Result) -> Unit {

    override fun invoke(result: ResultViewModel.Result) {
        when (result) {
            is ResultViewModel.Result.Data -> {
                // Loading is set to true for every Data result, including PromoCodeValid; within
                // this handler only a Cleared result sets it back to false.
                owner.setLoading(true)
                when (val state = result.value) {
                    is ProductBottomSheetViewModel.PurchaseState.UnsubscribeSuccess -> {
                        // The sheet is dismissed first, then the unsubscribe confirmation is shown
                        // through owner with a single OK button whose click handler receives
                        // owner.
                        owner.dismiss()
                        owner.showMessageDialog(
                            getString("success"),
                            getString("addon_unsubscribe_success"),
                            R.drawable.ic_success_icon,
                            getString("ok"),
                            onPositiveClick = ProductPurchaseBottomSheetDialogSetListeners21(owner)
                        )
                        // Selection is cleared after the dialog has been requested.
                        owner.clearSelection()
                    }
                    is ProductBottomSheetViewModel.PurchaseState.SubscribeSuccess -> {
                        owner.dismiss()
                        // Title, message and both button texts are chosen by owner from
                        // productType, with the localized success strings passed in as the second
                        // argument.
                        val title = owner.getSuccessTitle(owner.productType, getString("success"))
                        val message = owner.getSuccessMessage(owner.productType, getString("addon_subscribe_success"))
                        val buttonText = owner.getSuccessButtonText(owner.productType)
                        val closeText = owner.getCloseButtonText(owner.productType, getString("close"))
                        // The dialog is not cancelable, so it closes through the positive or close
                        // button; the negative and dismiss handlers are objects that take no
                        // owner.
                        owner.showMessageDialog(
                            title,
                            message,
                            R.drawable.ic_success_icon,
                            buttonText,
                            isCancelable = false,
                            onPositiveClick = ProductPurchaseBottomSheetDialogSetListeners22(owner),
                            negativeText = closeText,
                            onNegativeClick = ProductPurchaseBottomSheetDialogSetListeners23,
                            onDismiss = ProductPurchaseBottomSheetDialogSetListeners24
                        )
                        // Payment options and price info are refreshed, and the selection cleared,
                        // only after the dialog has been requested.
                        owner.refreshPaymentOptions()
                        owner.refreshPriceInfo()
                        owner.clearSelection()
                    }
                    is ProductBottomSheetViewModel.PurchaseState.OneTimePaymentSuccess -> {
                        owner.dismiss()
                        // Same flow as subscription success, differing only in the
                        // one-time-payment strings and the listener objects.
                        val title = owner.getSuccessTitle(owner.productType, getString("one_time_payment_success_title"))
                        val message = owner.getSuccessMessage(owner.productType, getString("one_time_payment_success_desc"))
                        val buttonText = owner.getSuccessButtonText(owner.productType)
                        val closeText = owner.getCloseButtonText(owner.productType, getString("close"))
                        owner.showMessageDialog(
                            title,
                            message,
                            R.drawable.ic_success_icon,
                            buttonText,
                            isCancelable = false,
                            onPositiveClick = ProductPurchaseBottomSheetDialogSetListeners25(owner),
                            negativeText = closeText,
                            onNegativeClick = ProductPurchaseBottomSheetDialogSetListeners26,
                            onDismiss = ProductPurchaseBottomSheetDialogSetListeners27
                        )
                        owner.refreshPaymentOptions()
                        owner.refreshPriceInfo()
                        owner.clearSelection()
                    }
                    is ProductBottomSheetViewModel.PurchaseState.PaymentRedirect -> {
                        val context = owner.requireContext()
                        // WebUrlHelper builds the base URL from state.url and the login
                        // preference, then order_ref is appended, e.g. a URL ending in /checkout
                        // with orderRef 42 ends in /checkout?order_ref=42.
                        val url = WebUrlHelper.buildUrl(context, state.url, owner.loginPreference)
                        val params = hashMapOf("order_ref" to state.orderRef)
                        val builder = Uri.parse(url).buildUpon()
                        for ((key, value) in params) {
                            // appendQueryParameter encodes the value, so spaces or an ampersand in
                            // orderRef are escaped rather than splitting the query.
                            builder.appendQueryParameter(key, value)
                        }
                        val paymentUrl = builder.build().toString()
                        // requireContext and requireActivity throw IllegalStateException when the
                        // dialog is not attached, so this branch must run while it still is.
                        val activity = owner.requireActivity()
                        val intent = Intent(activity, WebViewActivity::class.java)
                            .putExtra("x-url", paymentUrl)
                            .putExtra("should_instrument_urls", false)
                            .putExtra("enablePullToReferesh", false)
                        // The activity, not the dialog, starts WebViewActivity, so the result for
                        // request code 1211 is delivered to the activity; the sheet is dismissed
                        // only after the launch.
                        activity.startActivityForResult(intent, 1211)
                        owner.dismiss()
                    }
                    is ProductBottomSheetViewModel.PurchaseState.PromoCodeValid -> {
                        // A valid promo code only hides the promo error text.
                        owner.binding.tvPromoError.visibility = View.GONE
                    }
                    else -> Logger.tree.debug("unknown state")
                }
            }
            is ResultViewModel.Result.Failure -> {
                owner.setLoading(true)
                // A null conversion means the error is not a service exception; then only an error
                // is logged and no dialog appears.
                val exception = result.error.toServiceException()
                if (exception != null) {
                    // The resolved error supplies string keys for title and description, which are
                    // localized through getString.
                    val error = exception.resolveBackendError()
                    owner.showMessageDialog(
                        getString(error.title),
                        getString(error.description),
                        R.drawable.ic_error_icon,
                        getString("ok"),
                        onPositiveClick = ProductPurchaseBottomSheetDialogSetListeners28(owner)
                    )
                } else {
                    Logger.tree.error("Unknown dialog error state")
                }
            }
            is ResultViewModel.Result.Success -> {
                // A Success result with null data produces no dialog here.
                val data = result.data
                if (data != null) {
                    // Data must be a String error code; any other type makes this cast throw
                    // ClassCastException.
                    val errorCode = data as String
                    // resolveError returns null for a code it does not map, which leads to the
                    // generic fallback below.
                    val error = MappedServiceException(errorCode).resolveError(errorCode)
                    if (error != null) {
                        owner.showMessageDialog(
                            getString(error.title),
                            getString(error.description),
                            R.drawable.ic_error_icon,
                            getString(error.buttonText),
                            onPositiveClick = ProductPurchaseBottomSheetDialogSetListeners291(owner)
                        )
                    } else {
                        // Unmapped error code: fall back to the generic error
                        val genericError = MappedServiceException(AppErrorCodes.GENERIC_EP_JC_ERROR.errorCode).resolveBackendError()
                        owner.showMessageDialog(
                            getString(genericError.title),
                            getString(genericError.description),
                            R.drawable.ic_error_icon,
                            getString(genericError.buttonText),
                            onPositiveClick = ProductPurchaseBottomSheetDialogSetListeners2911(owner)
                        )
                    }
                }
            }
            is ResultViewModel.Result.Cleared -> owner.setLoading(false)
            else -> Logger.tree.debug("unknown state")
        }
    }
}
