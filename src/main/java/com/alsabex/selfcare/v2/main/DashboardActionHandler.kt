/*
 * Turns dashboard view-model events and user actions into dialogs, bottom sheets, fragment results
 * and view-model calls for MainActivity. At construction it subscribes to LiveData and Rx subjects
 * on DashBoardApiViewModel. Most of those handlers either post a fragment-result key for other
 * screens to react to, or build an Action.Popup and send it back through the
 * ActionTypeControllerDelegate via openPopup. In the other direction, track receives actions whose
 * type isTrackable accepts and either calls the view model or shows UI directly. Rx subscriptions
 * go into the caller's CompositeDisposable, so disposing them is the owner's job, while LiveData
 * observers are bound to the activity's lifecycle.
 */
package com.alsabex.selfcare.v2.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MediatorLiveData
import app.analytics.clevertap.CleverTapActionHandler
import errorcode.BackendErrorCode as ErrorResource
import app.fullscreen.FullImageDialog
import app.loyalty.OnboardingController
import app.loyalty3.LoyaltyDialogFragment
import app.main.support.DistinctValueForwarder
import app.main.support.ShareImageTarget
import app.model.ContentBlock
import app.ui.DrawableUtils
import utils.showToast
import analytics.ActionTracker
import com.bumptech.glide.Glide
import com.alsabex.api.model.account.PopupModel
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.common.actions.Toggle
import com.alsabex.api.retrofit.exception.MappedServiceException
import com.alsabex.localization.getString
import com.alsabex.localization.localize
import com.alsabex.selfcare.dashboard.telco.viewmodel.DashBoardApiViewModel
import com.alsabex.selfcare.socials.ReferralBottomSheetDialog
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.CreditCapDialogFragment
import com.alsabex.selfcare.ui.dialog.payoutstandingbill.OutstandingBillDialogFragment
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.dialogs.SettingPopupBottomSheetDialog
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog
import com.alsabex.selfcare.v2.quiltV2.view.dialog.MultiLineBottomSheetDialog
import com.alsabex.selfcare.v2.quiltV2.viewmodel.DashboardPagerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import model.ConsentManagementReq
import model.NotificationInfoReq
import cancelmodel.TerminateCancelRequest as CancelTerminateRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pk.com.onic.R
import referral.ReferralData
import java.io.Serializable
import timber.log.Timber

/**
 * The delegate finds the controller for each Action built here, and this handler is passed to it
 * as the handler argument. The disposables container receives every Rx subscription made in init.
 */
class DashboardActionHandler(
    private val actionTypeControllerDelegate: ActionTypeControllerDelegate,
    private val activity: MainActivity,
    private val disposables: io.reactivex.disposables.CompositeDisposable,
    private val loyaltyOnboardingController: OnboardingController
) : CleverTapActionHandler() {

    /**
     * Koin's activity-scoped viewModel delegate gives the same instance that other activity-scoped
     * lookups of this type in the activity get. The delegate is lazy, but init reads it at once,
     * so the activity must already be able to supply view models when this handler is built.
     */
    private val viewModel: DashBoardApiViewModel by activity.viewModel()
    /**
     * Written only by the geolocation toggle actions in track.
     */
    private val pagerViewModel: DashboardPagerViewModel by activity.viewModel()
    /**
     * Only the settings_popup branch assigns this, so dismissSheet can close only a settings
     * sheet.
     */
    private var bottomSheet: BottomSheetDialog? = null
    /**
     * Bundle key that the payment_option branch reads; it defaults to false when it is absent.
     */
    private val autoRenewalKey = "is_auto_renewal"

    /**
     * Holds the last product purchase sheet opened, so that a later payment_option action can push
     * the auto-renewal choice into it.
     */
    private var productPurchaseSheet: ProductPurchaseBottomSheetDialog? = null
    private val actionTracker: ActionTracker by activity.inject()
    /**
     * Makes sure the OTT result mediator and its observer are created at most once for this
     * handler.
     */
    private var ottResultObserved = false

    init {
        // A finished card removal asks the page listening for "x-refresh-page" to reload.
        viewModel.cardRemoved.observe(activity) {
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.setFragmentResult("x-refresh-page", bundleOf())
        }

        // The emitted value is passed on unchanged as the loader flag, so listeners can both show
        // and hide the loader.
        viewModel.removingCard.observe(activity) {
            val fragmentManager = activity.supportFragmentManager
            fragmentManager.setFragmentResult(
                "show-loader",
                bundleOf("show-loader" to it)
            )
        }


        // The pair holds the popup and the bundle that goes with it. An open settings sheet is
        // closed first, even when the value is null and no popup follows.
        viewModel.popupWithBundleLiveData.observe(activity) {
            dismissSheet()
            it?.let { pair -> openPopup(action = pair.first, bundle = pair.second) }
        }


        // Only a true result shows the confirmation; false is ignored.
        viewModel.terminateRequestResult.observe(activity) { result ->
            if (result) {
                val dialog = CommonDialog.make {
                    title = activity.getString(R.string.cancel_termination_modal_title)
                    subtitle = activity.getString(R.string.cancel_termination_modal_sub_title)
                    icon = DrawableUtils.getDrawable(R.drawable.ic_popup_checked)
                }
                dialog.show(activity.supportFragmentManager, CommonDialog.TAG)

                // Navigation is cleared after the dialog is shown.
                activity.clearNavigation()
            }
        }

        // A false value leaves navigation as it is.
        viewModel.paymentBannerDismissed.observe(activity) { result ->
            if (result) activity.clearNavigation()
        }


        // popupSubject, further down, follows the same dismiss-then-open path for Rx-delivered
        // popups.
        viewModel.popupActionLiveData.observe(activity) {
            dismissSheet()
            it?.let { popup -> openPopup(popup) }
        }

        // Both this source and popupLiveData below go through showPopupModel, so they render the
        // same way.
        viewModel.secondaryPopupLiveData.observe(activity) {
            dismissSheet()
            it?.let { popupModel -> showPopupModel(popupModel) }
        }

        viewModel.popupLiveData.observe(activity) {
            dismissSheet()
            it?.let { popupModel -> showPopupModel(popupModel) }
        }

        // The emitted value is used as an image link. It is wrapped in a popup whose button
        // carries a share_on_ig action, a type that track handles by drawing onto that image.
        viewModel.statusMessage.observe(activity) {
            dismissSheet()
            it?.let { link ->
                activity.clearNavigation()
                val title = activity.getString(R.string.birthday_bonus_dialog_share_IG)
                val desc = activity.getString(R.string.birthday_bonus_dialog_share_IG_desc)
                openPopup(
                    action = Action.Popup(
                        button = Action.Button(
                            title = activity.getString(R.string.birthday_bonus_dialog_share_IG),
                            action = Action(
                                type = "share_on_ig",
                                data = Action.Data(shareOnIG = Action.ShareOnIG(link = link))
                            )
                        ),
                        title = title,
                        description = desc,
                    )
                )
            }
        }

        // Only a successful update refreshes; a failure emits nothing visible here.
        viewModel.notificationPreferenceUpdated.observe(activity) { isSuccess ->
            if (isSuccess) activity.supportFragmentManager.setFragmentResult("x-refresh-page", bundleOf())
        }
        viewModel.analyticPreferenceUpdated.observe(activity) { isSuccess ->
            if (isSuccess) activity.supportFragmentManager.setFragmentResult("x-refresh-page", bundleOf())
        }

        // The refresh depends on the flag, but the success dialog is shown in both cases.
        viewModel.cancelPlanSwitchResult.observe(activity) { shouldRefresh ->
            if (shouldRefresh) activity.supportFragmentManager.setFragmentResult("dashboard-refresh-all-page", bundleOf())
            val dialog = CommonDialog.make {
                title = activity.getString(R.string.cancel_switch_plan_dialog_success_title)
                subtitle = activity.getString(R.string.cancel_switch_plan_dialog_success_subtitle)
                icon = DrawableUtils.getDrawable(R.drawable.ic_popup_checked)
            }
            dialog.show(activity.supportFragmentManager, CommonDialog.TAG)
        }



        // The error resource holds resource ids for its title and description, which are resolved
        // through the localization getString.
        viewModel.serviceErrorLiveData.observe(activity) { errorResource ->
            val dialog = CommonDialog.make {
                subtitle = getString(errorResource.description)
                title = getString(errorResource.title)
                icon = DrawableUtils.getDrawable(R.drawable.ic_popup_crossed)
            }
            dialog.show(activity.supportFragmentManager, CommonDialog.TAG)
        }

        // The raw error wins over the mapped one when both are present. A MappedServiceException
        // is resolved into a localized backend title and description with a "got it" button. Any
        // other error uses its message for both title and description, falls back to generic
        // strings when there is no message, and gets no button.
        disposables.add(viewModel.errorSubject.subscribe {
            dismissSheet()
            val networkError =
                it.error ?: it.mappedError
            if (networkError is MappedServiceException) {
                val error = networkError.resolveBackendError()

                val action = Action.Popup(
                    button = Action.Button(activity.getString(R.string.lbl_got_it), null),
                    title = getString(error.title),
                    description = getString(error.description)
                )
                openPopup(action)
            }
            else {
                val action = Action.Popup(
                    button = null,
                    title = networkError?.message ?: activity.getString(R.string.error),
                    description = networkError?.message ?: activity.getString(R.string.network_speed_test_unknown_error)
                )
                openPopup(action = action)
            }
        })

        disposables.add(viewModel.popupSubject.subscribe {
            dismissSheet()
            openPopup(it)
        })

        // Unlike the popup paths, navigation is cleared before dispatch. The emitted value is
        // wrapped into an Action, and nothing happens when the delegate finds no controller for
        // it.
        disposables.add(viewModel.messageSubject.subscribe {
            dismissSheet()
            activity.clearNavigation()

            val messageAction = Action(it)
            with(actionTypeControllerDelegate) {
                findController(messageAction, this@DashboardActionHandler)?.dispatch(messageAction, null)
            }
        })

        // Actions pushed by the view model take the same controller lookup as user actions and
        // carry no bundle.
        disposables.add(viewModel.actionSubject.subscribe {
            val controller = actionTypeControllerDelegate.findController(it, this@DashboardActionHandler)
            controller?.dispatch(it, null)
        })

        // A false emission is ignored.
        disposables.add(viewModel.changeLanguageObservable.subscribe {
            if (it) {
                activity.supportFragmentManager.setFragmentResult("x-refresh-page", bundleOf())
            }
        })


    }

    /**
     * The reference is kept after dismissal; the isShowing check is what stops a second dismiss on
     * a closed sheet.
     */
    private fun dismissSheet() {
        if (bottomSheet?.isShowing == true) {
            bottomSheet!!.dismiss()
        }
    }

    /**
     * The button quits when the deeplink is null or empty; for example, deeplink "" gives a "quit"
     * action. Otherwise the button carries a deeplink action that reuses the popup title.
     */
    private fun showPopupModel(popupModel: PopupModel) {
        activity.clearNavigation()
        val title = popupModel.title
        val description = popupModel.message
        val deeplink = popupModel.deeplink

        openPopup(action = Action.Popup(title = title, description = description,
            button = Action.Button(
                title = popupModel.buttonTitle,
                action = if (deeplink.isNullOrEmpty()) Action("quit", null)
                else Action(
                    type = "deeplink",
                    data = Action.Data(deepLink = Action.DeepLink(title = popupModel.title, link = popupModel.deeplink))
                )
            )
        ))
    }

    /**
     * The popup is wrapped in an Action of type "popup" and dispatched with the optional bundle.
     * If the delegate finds no controller for it, the call does nothing.
     */
    fun openPopup(action: Action.Popup, bundle: Bundle? = null) {
        val popupAction = Action("popup", Action.Data(popup = action))
        actionTypeControllerDelegate.findController(popupAction, this)?.dispatch(popupAction, bundle)
    }

    /**
     * This is a plain membership test on the type string; types beginning with "!" are matched
     * literally. Every type listed here has a branch in track, so a new type needs both an entry
     * here and a branch there.
     */
    override fun isTrackable(action: Action): Boolean {
        return arrayListOf("toggle",
            "product_popup",
            "multiline_popup",
            "share_on_ig",
            "full_screen_banner",
            "action_cancel_pending_termination",
            "action_ack_deactivated_payment_method",
            "payment_popup",
            "bundle_product_popup",
            "!refresh_dashboard",
            "!refresh_quilt_page",
            "settings_popup",
            "referral_share",
            "action_cancel_plan_switch",
            "scroll_to",
            "payment_option",
            "remove_saved_instrument",
            "loyalty_action",
            "copy_clipboard",
            "ott_activation"
        ).contains(action.type)
    }

    /**
     * An action without data returns at once, so even the two refresh types, which never read
     * data, need non-null data to run. Because of that early return, the later data!! reads cannot
     * meet null data.
     */
    override fun track(action: Action, bundle: Bundle?) {
        action.data ?: return
        when (action.type) {
            "toggle" -> {
                // The email, push and sms toggles map to a NotificationInfoReq type string and an
                // enabled flag. Their success comes back through notificationPreferenceUpdated,
                // which refreshes the page.
                val toggleAction: Serializable? = action.data!!.toggle?.toggleAction
                when (toggleAction) {
                    Toggle.Actions.ENABLE_EMAIL_PREFERENCE -> viewModel.notificationPreference(NotificationInfoReq(type = "email", isEnabled = true))
                    Toggle.Actions.DISABLE_EMAIL_PREFERENCE -> viewModel.notificationPreference(NotificationInfoReq(type = "email", isEnabled = false))
                    Toggle.Actions.ENABLE_PUSH_PREFERENCE -> viewModel.notificationPreference(NotificationInfoReq(type = "push-notification", isEnabled = true))
                    Toggle.Actions.DISABLE_PUSH_PREFERENCE -> viewModel.notificationPreference(NotificationInfoReq(type = "push-notification", isEnabled = false))
                    Toggle.Actions.ENABLE_SMS_PREFERENCE -> viewModel.notificationPreference(NotificationInfoReq(type = "sms", isEnabled = true))
                    Toggle.Actions.DISABLE_SMS_PREFERENCE -> viewModel.notificationPreference(NotificationInfoReq(type = "sms", isEnabled = false))
                    Toggle.Actions.DATA_ANALYTICS_ENABLE -> viewModel.updateAnalyticPref(ConsentManagementReq(isEnabled = true))
                    Toggle.Actions.DATA_ANALYTICS_DISABLE -> viewModel.updateAnalyticPref(ConsentManagementReq(isEnabled = false))
                    // These go to the pager view model rather than the API one. GET sets hasError;
                    // REMOVE clears it and starts refreshing. postValue hands the values to the
                    // main thread later, not at once.
                    Toggle.Actions.GET_GEOLOCATION -> pagerViewModel.hasError.postValue(true)
                    Toggle.Actions.REMOVE_GEOLOCATION -> { pagerViewModel.hasError.postValue(false);
                    pagerViewModel.isRefreshing.postValue(true)}
                    else -> Timber.w("Passed an unknown toggle action")
                }
            }

            "action_cancel_plan_switch" -> {
                // The body is copied into a mutable map before the call. The outcome arrives
                // through cancelPlanSwitchResult, which shows the success dialog.
                action.data?.cancelPlanSwitch?.let {
                    viewModel.cancelPlanSwitch(it.body.toMutableMap())
                }
            }

            "action_ack_deactivated_payment_method" -> {
                // Nothing is sent when there is no id.
                action.data?.dismissUpdatePaymentMethod?.id?.let { viewModel.dismissUpdatePaymentMethodBanner(id = it) }
            }

            "!refresh_dashboard" -> activity.clearNavigation()

            "share_on_ig" -> {
                // Defaults are an empty message, a 32.55 top alignment and text colour FFFFFF. A
                // '#' is added only when missing, so "FF0000" becomes "#FF0000" and "#00FF00"
                // stays as it is. Glide loads the trimmed link as a 1080x1900 bitmap and passes it
                // to ShareImageTarget along with these values.
                val shareOnIG = action.data?.shareOnIG ?: return
                shareOnIG.link?.let { link ->
                    activity.run {
                        val msgDesc = shareOnIG.message ?: ""
                        val msgTopAlignPer = shareOnIG.text_top_alignment_percent ?: 32.55
                        var msgTextColor = shareOnIG.message_text_color ?: "FFFFFF"

                        if (!msgTextColor.startsWith('#')) msgTextColor = "#$msgTextColor"

                        Glide.with(this)
                            .asBitmap().load(link.trim())
                            .override(1080, 1900)
                            .into(
                                ShareImageTarget(
                                    percent = msgTopAlignPer,
                                    context = activity,
                                    description = msgDesc,
                                    textColor = msgTextColor
                                )
                            )
                    }
                }
            }

            "product_popup", "bundle_product_popup" -> action.data?.productPopup?.let {
                // The sheet is stored so that a later payment_option action can reach it.
                val modal = ProductPurchaseBottomSheetDialog.newInstance(it, "")
                modal.show(activity.supportFragmentManager, "ProductPurchaseBottomSheetDialog")
                productPurchaseSheet = modal
            }


            "scroll_to" -> {
                // A missing tag still posts the result, with a null "quilt_tag".
                val tag = action.data!!.scrollTo?.tag
                activity.supportFragmentManager.setFragmentResult("dashboard-scroll-to-tag", bundleOf("quilt_tag" to tag))
            }

            "payment_option" -> {
                // The flag is read from the bundle under is_auto_renewal and is false when the
                // bundle or key is absent. It is applied only if a product sheet has been opened
                // before; otherwise it is dropped.
                var autoRenewal = false
                action.data ?: return

                autoRenewal = bundle?.getBoolean(autoRenewalKey , false)?: false
                if (productPurchaseSheet != null) (productPurchaseSheet as ProductPurchaseBottomSheetDialog).setAutoRenewal(autoRenewal)
            }


            "action_cancel_pending_termination" -> {
                // The outcome comes back through terminateRequestResult, which shows the
                // confirmation and clears navigation.
                action.data?.cancelTermination?.let {
                    viewModel.cancelTerminateRequest(CancelTerminateRequest(it.accountNumber))
                }
            }

            "full_screen_banner" -> {
                // Any dialog already under this tag is dismissed first, so a new banner takes its
                // place. The banner model is passed as a Serializable under "x-result".
                action.data?.fullScreenBanner?.let {
                    val existingDialog = activity.supportFragmentManager.findFragmentByTag("ActionFullScreenDialogFragment")
                    if (existingDialog != null) (existingDialog as DialogFragment).dismiss()
                    val fullScreenDialog = FullImageDialog()
                    val arguments = Bundle()
                    arguments.putSerializable("x-result", it)
                    fullScreenDialog.arguments = arguments
                    fullScreenDialog.show(activity.supportFragmentManager, "ActionFullScreenDialogFragment")
                }
            }

            "payment_popup" -> {
                // For an outstanding bill, the popup fields are localized into a ContentBlock and
                // then copied into the dialog's argument keys; the footer caption goes in as a
                // Serializable, not a String. A credit cap dialog is shown with no arguments, and
                // any other value is only logged.
                action.data?.paymentPopup?.let {
                    when (it.popupAction) {
                        Action.PaymentPopup.PopupAction.OUTSTANDING_BILL -> { val bundle = ContentBlock()
                            bundle.code = it.popupTitle.localize()
                            bundle.label = it.price
                            bundle.headline = it.popupDescription.localize()
                            bundle.caption = it.popupFooter.localize()
                            bundle.items = it.paymentIds
                            bundle.footer = it.popupButton?.buttonTitle?.localize()
                            val dialogFragment = OutstandingBillDialogFragment()
                            val bundleArg = Bundle()
                            bundleArg.putString("x_title", bundle.code)
                            bundleArg.putString("x-price", bundle.label)
                            bundleArg.putString("x_description", bundle.headline)
                            bundleArg.putSerializable("x_footer", bundle.caption)
                            bundleArg.putStringArrayList("x_payment_ids", bundle.items)
                            bundleArg.putString("x_button_title", bundle.footer)
                            dialogFragment.arguments = bundleArg
                            dialogFragment.show(activity.supportFragmentManager, "OutstandingBillFragment")}

                        Action.PaymentPopup.PopupAction.CREDIT_CAP -> { CreditCapDialogFragment().show(activity.supportFragmentManager, "CreditCapFragment")}
                        else -> Timber.d("unknown state")
                    }
                }
            }

            "multiline_popup" -> {
                val popupModel = action.data?.multiLinePopup
                popupModel?.let {
                    val modal = MultiLineBottomSheetDialog.newInstance(it)
                    modal.show(activity.supportFragmentManager, "MultiLineBottomSheetDialog")
                }
            }


            "settings_popup" -> {
                // The sheet is given the view model and the incoming bundle. Storing it in
                // bottomSheet lets later popups and errors close it through dismissSheet.
                val model  = action.data?.settingPopup
                model?.let {
                    val modal = SettingPopupBottomSheetDialog(activity, it, viewModel, bundle)
                    modal.show()
                    bottomSheet = modal
            }}


            "remove_saved_instrument" -> {
                // This branch expects removeSavedInstrument to be present. The card is removed
                // only when both ids are set. Progress then comes back through removingCard (the
                // loader) and cardRemoved (the page refresh).
                val removeSavedInstrument = action.data?.removeSavedInstrument
                val customerId = removeSavedInstrument!!.customerId
                val instrumentId = removeSavedInstrument.instrumentId
                if (customerId != null && instrumentId != null) {
                    viewModel.removeSavedCard(customerId, instrumentId)
                }
            }


            "!refresh_quilt_page" -> {
                // This uses the same refresh key that a successful OTT activation posts.
                activity.supportFragmentManager.setFragmentResult("subscription-detail-fragment-refresh" , bundleOf())
            }

            "referral_share" -> {
                // The shareOnIG fields are reused for referral data. The title comes from its
                // message, or from the code when that is null; the image URL from its link; the
                // image position from its top alignment percent; and the text colour from its
                // colour field.
                action.data?.referralShare?.let {
                    val shareOnIG = it.shareOnIG
                    val referralData = ReferralData()
                    referralData.title = shareOnIG?.message ?: it.code
                    referralData.message = it.message
                    referralData.url = shareOnIG?.link
                    referralData.amount = shareOnIG?.text_top_alignment_percent
                    referralData.shareCode = shareOnIG?.message_text_color

                    val dialog = ReferralBottomSheetDialog()
                    var description: String? = ""
                    try {
                        // The message is localized and each "%@" becomes "%s" before formatting
                        // with the title. For example, "Use %@ to join" with title "ABC" gives
                        // "Use ABC to join". A null or blank message gives a null description, and
                        // a formatting exception leaves it as "".
                        description = referralData.message?.takeUnless { msg -> msg.isBlank() }?.let { msg ->
                            String.format(msg.localize().replace("%@", "%s"), referralData.title)
                        }
                    } catch (e: Exception) {
                    }
                    val bundle = Bundle()
                    bundle.putString("x-ref-code", referralData.title)
                    bundle.putString("x-ref-text", description)
                    bundle.putString("x-ref-img-url", referralData.url)
                    // Falls back to the same 32.55 position that share_on_ig uses.
                    bundle.putDouble("x-ref-code-img-pos", referralData.amount ?: 32.55)
                    bundle.putString("x-ref-code-txt-col", referralData.shareCode)
                    dialog.arguments = bundle
                    dialog.show(activity.supportFragmentManager, "BtmSheetReferralFrag")
                }
            }

            "copy_clipboard" -> {
                // The toast is shown before the clip is set, and a null value still goes to
                // newPlainText.
                val clipText = action.data?.copyClipboard?.value
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Clipboard", clipText)
                showToast(activity, "Copied to clipboard!")
                clipboard.setPrimaryClip(clip)

            }


            "loyalty_action" -> {
                // When onboarding should not be shown, the loyalty link is sent on as a web_view
                // action through the same controller lookup.
                if (loyaltyOnboardingController.shouldShow()) {
                    val onboardingScreen = loyaltyOnboardingController.createScreen(action = action)
                    val dialogFragment = LoyaltyDialogFragment.newInstance(onboardingScreen)
                    dialogFragment.show(activity.supportFragmentManager, "LoyaltyFragment")
                } else {
                    val webViewData = Action.WebView(null, action.data?.loyaltyAction?.link, null, true, false, true)
                    val webViewAction = Action("web_view", Action.Data(null, webViewData))

                    with(actionTypeControllerDelegate) {
                        findController(webViewAction, this@DashboardActionHandler)?.dispatch(webViewAction, null)
                    }
                }
            }

            "ott_activation" -> {
                // The subscription request is sent on every tap, but observers are only added on
                // the first pass.
                action.data?.ottActivation?.let {
                    viewModel.activeOTTSubscription(it)
                    // The error observer is registered only once.
                    if (!viewModel.ottErrorLiveData.hasActiveObservers()) {
                        val errorEvents = MediatorLiveData<ErrorResource>()
                        errorEvents.addSource(viewModel.ottErrorLiveData, DistinctValueForwarder(errorEvents))
                        errorEvents.observe(activity) { errorResource ->
                            val dialog = CommonDialog.make {
                                subtitle = getString(errorResource.description)
                                title = getString(errorResource.title)
                                icon = DrawableUtils.getDrawable(R.drawable.ic_popup_crossed)
                            }
                            dialog.show(activity.supportFragmentManager, CommonDialog.TAG)
                            actionTracker.trackLinkClick(
                                R.string.product_activate_now_click,
                                mapOf(
                                    Pair("device_type", "Android"),
                                    Pair("screen_name", "product_activate_now_click"),
                                    Pair("status", "failure"),
                                )
                            )
                        }
                    }

                    // Like the error observer, the result mediator and observer are added once,
                    // bound to the activity lifecycle.
                    if (!ottResultObserved) {
                        // The flag is set before the mediator is built, so a repeat tap never adds
                        // a second result observer.
                        ottResultObserved = true
                        val resultEvents = MediatorLiveData<Pair<Boolean, Any?>>()
                        resultEvents.addSource(viewModel.ottSubscriptionResult, DistinctValueForwarder(resultEvents))
                        // Only a true first element refreshes the subscription detail page and
                        // tracks "success"; false results and the second element are ignored.
                        resultEvents.observe(activity) { result ->
                            if (result.first) {
                                activity.supportFragmentManager.setFragmentResult("subscription-detail-fragment-refresh" , bundleOf())

                                actionTracker.trackLinkClick(
                                    R.string.product_activate_now_click,
                                    mapOf(
                                        Pair("device_type", "Android"),
                                        Pair("screen_name", "product_activate_now_click"),
                                        Pair("status", "success"),
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
