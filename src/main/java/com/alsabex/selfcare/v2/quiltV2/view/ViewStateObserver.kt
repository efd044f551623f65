/*
 * Reacts to each QuiltResult.ViewState for the quilt screen, either by showing an error dialog on
 * the purchase bottom sheet or by loading product popup data into the product view model. A null
 * state is ignored. An Ok state that carries an error leads to a mapped error dialog. An Ok state
 * without one looks for an ActionOnlyCard popup in the first widget, and every other state shows a
 * generic error. For subscribe buttons it also seeds price info and asks for a product preview,
 * then sets the product consent state from the popup's terms.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import com.alsabex.api.model.shop.ProductOrderPreviewResponse
import com.alsabex.api.model.shop.ProductOrderPriceInfo
import com.alsabex.api.model.shop.ProductPopup
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel
import com.alsabex.selfcare.v2.quiltV2.viewmodel.QuiltViewModel
import com.alsabex.selfcare.v2.shop.util.ConsentTracker

import viewmodel.QuiltResult

import pk.com.onic.R

import r4.toMappedException

import app.cards.ActionOnlyCard
import timber.log.Timber

internal class ViewStateObserver(
    private val model: QuiltViewModel,
    private val dialog: ProductPurchaseBottomSheetDialog
) : (QuiltResult.ViewState?) -> Unit {

    override fun invoke(viewState: QuiltResult.ViewState?) {
        if (viewState != null) {
            if (viewState is QuiltResult.ViewState.Ok) {
                val mappedError = viewState.response.error
                if (mappedError != null) {
                    // The result stays null when there is no throwable or when
                    // toMappedException(2) returns null; the check below logs that case.
                    val localizedDialogError = mappedError.throwable?.let { throwable ->
                        throwable.toMappedException(2)?.run {
                            // The mapped title and description are passed through getString as
                            // keys again, and the default title and generic message keys are used
                            // when they are missing.
                            dialog.showErrorDialog(
                                title = getString(title ?: getString("Alert_Default_Error_Title")),
                                subtitle = getString(description ?: getString("Alert_Error_Message_Generic")),
                                image = R.drawable.ic_error_icon,
                                actionButtonTitle = getString("ok"),
                                dismissAction = DismissBottomSheetAction(dialog)
                            )
                        }
                    }
                    // This case is only logged, so the user sees no dialog for an error that could
                    // not be mapped.
                    if (localizedDialogError == null) {
                        // Unknown error
                        Timber.e("Unknown dialog error state")
                    }
                } else {
                    // An empty widgetList, null items, or no ActionOnlyCard skips the popup
                    // branch.
                    val actionOnlyCard = viewState.response.widgetList.firstOrNull()?.items
                        ?.filterIsInstance<ActionOnlyCard>()
                        ?.firstOrNull()
                    // Only the first ActionOnlyCard of the first widget is used, and everything
                    // below runs only when its action data holds a productPopup.
                    actionOnlyCard?.action?.data?.productPopup?.let { productPopup ->
                        val viewModel = dialog.productViewModel()
                        val button = productPopup.button
                        // A missing productId leaves the model's previous productId in place, and
                        // the preview below uses that value.
                        button?.meta?.productId?.let {
                            viewModel.productId = it
                        }
                        // A missing button or type falls back to UNDEFINED, so buttonType is
                        // assigned in every pass through this branch.
                        val buttonType = button?.type
                            ?: ProductPopup.Button.Type.UNDEFINED
                        viewModel.buttonType = buttonType
                        // This is set after productId and buttonType, so anything reacting to
                        // popupData finds both already updated.
                        viewModel.popupData.value = productPopup

                        // Price seeding and the preview request happen only when the model reports
                        // a subscribe button.
                        if (viewModel.isSubscribeButton()) {
                            productPopup.amount?.let {
                                // The same cost serves as both current and next price. A missing
                                // price2 becomes 0.0 and a missing prefix an empty string; for
                                // example, a price2 of 150 gives a value of 150.0.
                                val costInfo = ProductOrderPreviewResponse.Item.CostInfo(
                                    value = it.price2?.toDouble() ?: 0.0,
                                    prefix = it.prefix ?: ""
                                )
                                viewModel.addOnPriceInfo = ProductOrderPriceInfo(
                                    currentPriceInfo = costInfo,
                                    nextPriceInfo = costInfo
                                )
                                // The field is assigned before it is posted, so observers receive
                                // the same object that addOnPriceInfo holds.
                                viewModel.priceInfoData.postValue(viewModel.addOnPriceInfo)
                            }
                            // The preview is requested even when amount is null, using whatever
                            // productId the model holds.
                            viewModel.handleAction(
                                ProductBottomSheetViewModel.ProductAction.PreviewProduct(
                                    viewModel.productId
                                )
                            )
                        }
                        when {
                            // Needs consent
                            productPopup.productTnC != null -> {
                                // productTnC is checked before terms, so a popup that has both
                                // needs approval; when both are null, the consent state is left as
                                // it was.
                                viewModel.consentTracker.productConsentState = ConsentTracker.ProductConsentState.NeedApproval
                            }
                            productPopup.terms != null -> {
                                viewModel.consentTracker.productConsentState = ConsentTracker.ProductConsentState.ApprovalNotNeed
                            }
                        }
                    }
                }
            } else { // General error
                // Any state other than Ok shows the fixed generic texts, and its dismiss action
                // closes the bottom sheet.
                dialog.showErrorDialog(
                    title = getString("Alert_Default_Error_Title"),
                    subtitle = getString("Alert_Error_Message_Generic"),
                    image = R.drawable.ic_error_icon,
                    actionButtonTitle = getString("ok"),
                    dismissAction = DismissBottomSheetOnErrorAction(dialog)
                )
            }
        }
    }
}
