/*
 * The popup argument is copied into the view model in onCreate, and every later step reads it from
 * there; a sheet built without one dismisses itself as soon as its view exists. onViewCreated
 * builds the payment adapter, fills the views and wires the clicks and view-model observers.
 * Results then arrive in onResult, which switches the loading state and shows success or error
 * dialogs. The payment choice lives in selectedPaymentOption, set either by the payment-method
 * dialog or by saved-card clicks. placeOrder reads it, together with promoCodes and autoRenew, to
 * build the subscribe action. Listener classes built with this sheet call back into its public
 * members and the companion's static entry points.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.action.ActionListener
import app.credentials.AccountService
import app.credentials.MultiLinePreferences
import app.dashboard.listeners.PurchaseButtonClickListener
import app.databinding.ScheduleFormBinding
import app.shop.ui.PaymentOptionAdapter
import app.viewmodel.ResultViewModel.Result2
import callbacks.PaymentOptionCallback
import com.alsabex.api.model.payment.SelectedPaymentOptionData
import com.alsabex.api.model.shop.PaymentOption
import com.alsabex.api.model.shop.ProductOrderPriceInfo
import com.alsabex.api.model.shop.ProductPopup
import com.alsabex.api.model.subscription.AddonSubscriptionRequest
import com.alsabex.localization.getString
import com.alsabex.localization.localize
import com.alsabex.selfcare.util.webview.WebViewActivity
import com.alsabex.selfcare.v2.dashboard.paymentOption.PaymentMethodDialog
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel
import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel.ProductAction
import com.alsabex.selfcare.v2.quiltV2.viewmodel.ProductBottomSheetViewModel.ProductEvent
import com.alsabex.selfcare.v2.shop.util.ConsentTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import errors.ErrorHandler
import login.LoginPreference
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.java.KoinJavaComponent
import pk.com.onic.R

/**
 * Sheet to buy or cancel a product (action "product_popup"): shows the product, previews its price
 * with promo codes, lets the user pick a payment method and places the order. Paid orders go on to
 * the provider's page or to a wallet payment whose status is polled; the sheet shows whatever the
 * backend reports and never assumes a payment went through.
 */
class ProductPurchaseBottomSheetDialog : BottomSheetDialogFragment(), PaymentOptionCallback {

    /**
     * Set in onCreateView. Methods that touch binding must run after it, except setAutoRenewal,
     * which checks first.
     */
    lateinit var binding: ScheduleFormBinding
    val viewModel: ProductBottomSheetViewModel by koinViewModel()
    val loginPreference = inject<LoginPreference>()
    val multiLinePreferences = inject<MultiLinePreferences>()

    /**
     * Set in onAttach; null when the host activity does not implement ActionListener.
     */
    @JvmField var actionListener: ActionListener? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Assigned in onStart, and only if the material sheet frame is found.
     */
    lateinit var bottomSheetFrameLayout: FrameLayout
    lateinit var bottomSheetLayoutParams: ViewGroup.LayoutParams
    var bindingLayoutParams: ConstraintLayout.LayoutParams? = null
    var sheetHeight = 0
    var headerHeight = 0
    var topMargin = 0
    var loadingDialog: CommonDialog? = null

    /**
     * Created in onViewCreated before populateData, which already feeds it saved cards.
     */
    lateinit var mAdapter: PaymentOptionAdapter
    var termsAccepted = false
    var autoRenew = false
    var promoCodes: List<String>? = null
    var productType = ""
    @set:JvmName("assignSelectedPaymentOption")
    var selectedPaymentOption: SelectedPaymentOptionData? = null
    var selectedSavedCardPaymentData: SelectedPaymentOptionData? = null
    @set:JvmName("assignSavedCardList")
    var savedCardList: List<ProductPopup.SavedCardDetail>? = null
    /**
     * Options handed to PaymentMethodDialog. A null value hides the payment-method row and makes
     * its click do nothing.
     */
    private var paymentOption: PaymentOption? = null
    /**
     * Redirect url from the last payment-method choice; placeOrder prefers it to the option's own
     * webviewUrl.
     */
    private var paymentRedirectUrl: String? = null
    private var easyPaisaSelected = false

    /**
     * Throws if read before onCreate has stored a popup, or when onCreate returned early without
     * one.
     */
    val product: ProductPopup get() = viewModel.popupData.value!!

    fun viewModel(): ProductBottomSheetViewModel = viewModel

    fun productViewModel(): ProductBottomSheetViewModel = viewModel

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        actionListener = context as? ActionListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a serializable popup argument nothing is stored, and onViewCreated then
        // dismisses the sheet.
        val popup = arguments?.getSerializable(ARG_POPUP) as? ProductPopup ?: return
        viewModel.popupData.value = popup
        viewModel.buttonType = popup.button?.type ?: ProductPopup.Button.Type.UNDEFINED
        // Product id precedence: the button's meta id, then the product_id argument, then an empty
        // string. Example: no meta id and an argument of "p7" gives "p7".
        viewModel.productId = popup.button?.meta?.productId ?: arguments?.getString(ARG_PRODUCT_ID) ?: ""
        popup.productType?.let { updateProductType(it) }
        when {
            // The first match wins: a popup carrying both productTnC and terms needs approval.
            // With neither, the consent state stays as the view model had it.
            popup.productTnC != null -> viewModel.consentTracker.productConsentState = ConsentTracker.ProductConsentState.NeedApproval
            popup.terms != null -> viewModel.consentTracker.productConsentState = ConsentTracker.ProductConsentState.ApprovalNotNeed
        }
        // A price preview is requested only when the view model reports subscribeButton.
        if (viewModel.subscribeButton) {
            viewModel.handleAction(ProductAction.PreviewProduct(viewModel.productId))
        }
    }

    /**
     * Kept so that onStart can find the sheet's frame.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).also { bottomSheetDialog = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScheduleFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val popup = viewModel.popupData.value
        if (popup == null) {
            dismiss()
            return
        }
        // Must exist before populateData, which passes saved cards to it.
        mAdapter = PaymentOptionAdapter(SavedCardClickListener(this))
        populateData(popup)

        // Returns true only for the Done action, so other IME actions keep their default handling.
        binding.etPromoCode.setOnEditorActionListener { _, actionId, _ ->
            (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE).also { if (it) applyPromoCode(binding.etPromoCode) }
        }
        binding.btnApplyPromo.setOnClickListener { applyPromoCode(binding.etPromoCode) }
        binding.layoutPaymentMethod.setOnClickListener { openPaymentMethods() }
        // Consent is recorded in the tracker first. The button is then enabled or dimmed according
        // to the view model's primaryButtonState.
        binding.cbPaymentConsent.setOnCheckedChangeListener { _, checked ->
            termsAccepted = checked
            viewModel.consentTracker.setUserConsentState(
                if (checked) ConsentTracker.UserConsentState.Approved else ConsentTracker.UserConsentState.Denied)
            updateButtonState(viewModel.primaryButtonState != ProductBottomSheetViewModel.PrimaryButtonUiState.SubscribeDisabled)
        }
        binding.autoRenewCheckBox.setOnCheckedChangeListener { _, checked -> autoRenew = checked }
        binding.purchaseButton.setOnClickListener(PurchaseButtonClickListener(this, binding))

        // Observers are tied to the view's lifecycle, so they stop with the view and register
        // again if it is recreated.
        viewModel.priceInfo.observe(viewLifecycleOwner, Observer { refreshPriceInfo(it) })
        viewModel.promoCodes.observe(viewLifecycleOwner, Observer { showPromoCodes(it) })
        viewModel.promoApplication.observe(viewLifecycleOwner, Observer(RewardsCodeValidationListener(this)))
        viewModel.startDateData.observe(viewLifecycleOwner, Observer(ProductPurchaseBottomSheetDialogSetListeners3(this)))
        viewModel.endDateAutoData.observe(viewLifecycleOwner, Observer(ProductPurchaseBottomSheetDialogSetListeners4(this)))
        viewModel.processing.observe(viewLifecycleOwner, Observer(PaymentProcessingObserver(this)))
        viewModel.result.observe(viewLifecycleOwner, Observer { onResult(it) })
    }

    override fun onStart() {
        super.onStart()
        // Expanded on every start, so the whole form shows at once instead of the collapsed peek
        // height.
        bottomSheetDialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            bottomSheetFrameLayout = it
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun populateData(popup: ProductPopup) {
        binding.titleText.text = popup.title?.localize()
        binding.validityText.text = popup.validityField?.localize()
        binding.validityText.visibility = if (popup.validityField.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.benefitsText.text = popup.benefits?.localize()
        binding.benefitsText.visibility = if (popup.benefits.isNullOrBlank()) View.GONE else View.VISIBLE
        // The discounted price wins over the list price; with neither, the price text is empty.
        binding.tvPrice.text = (popup.discountedPrice ?: popup.price)?.localize()
        binding.tvOriginalPrice.visibility = View.GONE
        binding.purchaseButton.text = popup.button?.title?.localize()
        binding.groupPromo.visibility = if (popup.promo != null) View.VISIBLE else View.GONE
        binding.autoRenewCheckBox.visibility = if (popup.autoRenewal != null) View.VISIBLE else View.GONE
        popup.autoRenewal?.let {
            binding.autoRenewCheckBox.text = it.title?.localize()
            binding.autoRenewCheckBox.isChecked = it.defaultToggle
            autoRenew = it.defaultToggle
        }
        binding.cbPaymentConsent.visibility = if (popup.productTnC != null) View.VISIBLE else View.GONE
        binding.tvPaymentConsent.text = (popup.productTnC?.title ?: popup.terms?.text)?.localize()
        // Payment options come from the payment block's action first, else from the button's
        // action. With neither, the payment row is hidden.
        setPaymentOption(popup.payment?.action?.data?.paymentOption ?: popup.button?.action?.data?.paymentOption)
        // Needs mAdapter, which onViewCreated has already built.
        popup.payment?.listOfPayment?.let { setSavedCardList(it) }
        binding.paymentRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.paymentRecycler.adapter = mAdapter
        updateButtonState(viewModel.primaryButtonState != ProductBottomSheetViewModel.PrimaryButtonUiState.SubscribeDisabled)
    }

    private fun onResult(result: Result2) {
        // Cleared turns loading on; every other result turns it off before showing its dialog.
        when (result) {
            is Result2.Cleared -> setLoading(true)
            is Result2.Data<*> -> {
                setLoading(false)
                // Success events close the sheet and make the dialog's button send a dashboard
                // refresh key; unsubscribing uses the key without the rating check. An
                // OpenPaymentLink without a planId does nothing.
                when (val event = result.value) {
                    is ProductEvent.SubscribeSuccess -> showMessageDialog(
                        getSuccessTitle(productType, getString("success")),
                        getSuccessMessage(productType, getString("addon_subscribe_success")),
                        R.drawable.ic_success_icon, getSuccessButtonText(productType), dismissSheet = true,
                        resultKey = "dashboard-refresh-page_with_app_rating_check")
                    is ProductEvent.PaymentSuccess -> showMessageDialog(
                        getSuccessTitle(productType, getString("one_time_payment_success_title")),
                        getSuccessMessage(productType, getString("one_time_payment_success_desc")),
                        R.drawable.ic_success_icon, getSuccessButtonText(productType), dismissSheet = true,
                        resultKey = "dashboard-refresh-page_with_app_rating_check")
                    is ProductEvent.UnsubscribeSuccess -> showMessageDialog(getString("success"),
                        getString("addon_unsubscribe_success"), R.drawable.ic_success_icon, getString("ok"),
                        dismissSheet = true, resultKey = "dashboard-refresh-page")
                    is ProductEvent.AutoRenewalEnabled, is ProductEvent.AutoRenewalDisabled -> Unit
                    is ProductEvent.OpenPaymentLink -> event.planId?.let { openPaymentPage(it, event.orderReference) }
                    else -> Unit
                }
            }
            is Result2.Failure -> {
                setLoading(false)
                // The service exception's title is used as a string key, falling back to the
                // generic error-title key.
                val error = ErrorHandler.toServiceException(result.error, context)
                showErrorDialog(getString(error.title ?: "dialog_error_title"), error.message,
                    R.drawable.ic_error_icon, getString("ok"))
            }
            is Result2.Error -> {
                setLoading(false)
                // result.code is itself looked up as a string key; a null code shows the
                // unknown-error text.
                showErrorDialog(getString("dialog_error_title"), getString(result.code ?: "dialog_error_message_unknown"),
                    R.drawable.ic_error_icon, getString("ok"))
            }
            else -> Unit
        }
    }

    /** Opens the provider's payment page for the order; its result comes back as request 1211. */
    private fun openPaymentPage(url: String, orderReference: String) {
        val activity = requireActivity()
        // An empty reference leaves the url untouched. Otherwise order_ref is appended as an
        // encoded query parameter, so a url ending in q=1 with reference A1 ends in
        // q=1&order_ref=A1.
        val paymentUrl = if (orderReference.isEmpty()) url
        else android.net.Uri.parse(url).buildUpon().appendQueryParameter("order_ref", orderReference).build().toString()
        // Started from the activity, not the fragment, so request 1211 is delivered to the
        // activity. The sheet is dismissed right afterwards and would not be there to receive it.
        activity.startActivityForResult(
            Intent(activity, WebViewActivity::class.java)
                .putExtra("x-url", paymentUrl)
                .putExtra("should_instrument_urls", false)
                .putExtra("enablePullToReferesh", false), 1211
        )
        dismiss()
    }

    fun openPaymentWebView(paymentLink: Boolean, url: String, paymentData: SelectedPaymentOptionData?) {
        // A null paymentData keeps the earlier choice. When paymentLink is true, url is not used
        // and the order goes through placeOrder instead.
        selectedPaymentOption = paymentData ?: selectedPaymentOption
        if (paymentLink) placeOrder(autoRenew) else openPaymentPage(url, "")
    }

    /** Orders the product with the chosen payment method; the view model reports the outcome. */
    fun placeOrder(autoRenew: Boolean) {
        val option = selectedPaymentOption
        // The user's email comes from the AccountService in the Koin graph.
        val accountService = KoinJavaComponent.get<AccountService>(AccountService::class.java)
        // Only these two action types mark the order as a redirect; a null option gives false.
        val redirect = option?.actionType == "product_purchase_subscribe_redirect" ||
            option?.actionType == "product_purchase_link_account"
        // Promo codes default to an empty list, and the redirect url from the payment dialog wins
        // over the option's webviewUrl.
        startPurchase(
            ProductAction.SubscribeAction2(
                AddonSubscriptionRequest.UserDetails(email = accountService.getEmail()),
                viewModel.productId,
                promoCodes ?: emptyList(),
                viewModel.productId,
                Pair(redirect, paymentRedirectUrl ?: option?.webviewUrl),
                autoRenew,
                option
            )
        )
    }

    private fun openPaymentMethods() {
        // With no payment options, no dialog is shown.
        val option = paymentOption ?: return
        val dialog = PaymentMethodDialog()
        // The dialog reports the user's choice back through onPaymentOptionSelected.
        dialog.listener = this
        dialog.arguments = bundleOf(
            "common-dialog-title" to getString("payment_method_title"),
            "payment-option-data" to option,
            "common-dialog-auto-renewal" to autoRenew,
            "easy-paisa-tokenized" to easyPaisaSelected,
            "product-type" to productType,
            "price-info-data" to viewModel.priceInfo.value
        )
        dialog.show(parentFragmentManager, "PaymentMethodDialog")
    }

    override fun onPaymentOptionSelected(
        redirect: Boolean,
        partner: String,
        redirectUrl: String,
        paymentOption: SelectedPaymentOptionData
    ) {
        selectedPaymentOption = paymentOption
        // The redirect url is kept only for redirecting partners, so a non-redirect choice clears
        // any earlier one.
        paymentRedirectUrl = if (redirect) redirectUrl else null
        viewModel.paymentMethodData.value = partner
        // Deselects saved cards, so the adapter and the newly chosen partner do not both appear
        // selected.
        mAdapter.selectedPosition = -1
        mAdapter.notifyDataSetChanged()
        binding.tvPaymentMethod.text = partner
    }

    fun applyPromoCode(editText: EditText) {
        // Whitespace is trimmed and an empty entry is ignored. The code is appended locally even
        // if it is already present, while only the new code is sent to the view model.
        val code = editText.text?.toString()?.trim().orEmpty()
        if (code.isNotEmpty()) {
            promoCodes = (promoCodes ?: emptyList()) + code
            viewModel.handleAction(ProductAction.ApplyPromoCodes(listOf(code)))
        }
    }

    private fun showPromoCodes(codes: List<String>) {
        // The view model's list replaces the local one, so placeOrder sends what the view model
        // last reported.
        promoCodes = codes
        ProductPurchaseBottomSheetDialogSetListeners7(this).invoke(codes)
    }

    fun refreshPriceInfo(priceInfo: ProductOrderPriceInfo? = viewModel.priceInfo.value) {
        // A null price info, as before any preview arrives, changes nothing.
        priceInfo?.let { ProductPurchaseBottomSheetDialogSetListeners5(this).invoke(it) }
    }

    fun refreshPaymentOptions() {
        mAdapter.notifyDataSetChanged()
    }

    fun clearSelection() {
        // Resets the chosen option, its saved-card copy and the adapter's highlight together.
        selectedPaymentOption = null
        selectedSavedCardPaymentData = null
        mAdapter.selectedPosition = -1
        mAdapter.notifyDataSetChanged()
    }

    fun setLoading(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        binding.purchaseButton.isEnabled = !loading
    }

    fun updateButtonState(enabled: Boolean) {
        binding.purchaseButton.isEnabled = enabled
        // Disabled buttons are also dimmed to 40% opacity.
        binding.purchaseButton.alpha = if (enabled) 1f else 0.4f
    }

    fun updateProductType(type: String) {
        productType = type
    }

    fun setPaymentOption(option: PaymentOption?) {
        paymentOption = option
        binding.layoutPaymentMethod.visibility = if (option != null) View.VISIBLE else View.GONE
    }

    fun setAutoRenewal(enabled: Boolean) {
        autoRenew = enabled
        // May be called before the view exists, in which case only the flag changes. populateData
        // later overwrites it with the popup's default toggle when the popup has auto-renewal.
        if (this::binding.isInitialized) binding.autoRenewCheckBox.isChecked = enabled
    }

    fun setAutoRenewalChecked(checked: Boolean) = setAutoRenewal(checked)

    fun setSavedCardList(cards: List<ProductPopup.SavedCardDetail>) {
        savedCardList = cards
        mAdapter.setPaymentOptions(cards)
        // Re-applies the click for the adapter's current position, so the selection follows the
        // new list. A position of -1, or one past the end, selects nothing.
        cards.getOrNull(mAdapter.selectedPosition)?.let { SavedCardClickListener(this).invoke(it) }
        // Copies whatever selectedPaymentOption holds after that click, which may be a non-card
        // choice or null.
        selectedSavedCardPaymentData = selectedPaymentOption
    }

    fun setSelectedPaymentOption(option: SelectedPaymentOptionData?) {
        selectedPaymentOption = option
    }

    fun setEasyPaisaSelected(selected: Boolean) {
        easyPaisaSelected = selected
    }

    /**
     * False for a null or empty card list.
     */
    fun isSaveCardEnabled(): Boolean = savedCardList?.isNotEmpty() == true

    /**
     * Reads binding, so it is only valid once the view exists.
     */
    fun isPaymentSectionVisible(): Boolean = binding.layoutPaymentMethod.visibility == View.VISIBLE

    /** "Other" saved card: only the 3-D Secure choice changes; the card is picked on the provider page. */
    fun updateOtherPayment(secure: Boolean) {
        binding.ll3dSecureCheck.visibility = if (secure) View.VISIBLE else View.GONE
    }

    fun selectGroupProduct(productId: String) {
        // Switches the product and asks the view model for a fresh price preview.
        viewModel.productId = productId
        viewModel.handleAction(ProductAction.PreviewProduct(productId))
    }

    /**
     * type is not consulted: each of these helpers returns its fallback or the plain ok text.
     */
    fun getSuccessTitle(type: String, fallback: String) = fallback

    fun getSuccessMessage(type: String, fallback: String) = fallback

    fun getSuccessButtonText(type: String): String = getString("ok")

    fun getCloseButtonText(type: String, fallback: String) = fallback

    /** The dialog's button sends [resultKey], if given, where the dashboard listens, after the sheet has gone. */
    fun showMessageDialog(title: String, message: String?, image: Int, buttonText: String, dismissSheet: Boolean = false,
                          resultKey: String? = null) {
        // Captured before dismiss, so the button can still post the result after the sheet is
        // gone.
        val fragmentManager = parentFragmentManager
        CommonDialog.make {
            this.title = title
            this.message = message
            this.image = CommonDialog.AndroidResource.IntResource(image)
            positiveText = buttonText
            // Without a result key the button has no listener and only closes the dialog.
            positiveListener = resultKey?.let { CommonDialog.ButtonClickListener { fragmentManager.setFragmentResult(it, Bundle()) } }
        }.show(fragmentManager, CommonDialog.TAG)
        // The message dialog is shown before the sheet dismisses itself.
        if (dismissSheet) dismiss()
    }

    /**
     * Error and info dialogs leave the sheet open and send no result.
     */
    fun showErrorDialog(title: String, subtitle: String?, image: Int, actionButtonTitle: String) =
        showMessageDialog(title, subtitle, image, actionButtonTitle)

    fun showInfoDialog(title: String, message: String?) =
        showMessageDialog(title, message, R.drawable.ic_information, getString("got_it"))

    /** The purchase the user started and whether it was held back for the consent checkbox. */
    val purchaseState = PurchaseState()

    /**
     * Reads the view model's consent tracker on each access instead of keeping a copy.
     */
    inner class PurchaseState {
        val consentTracker: ConsentTracker? get() = viewModel.consentTracker
        var heldForConsent = false

        /** True once consent allows a purchase that was held back for want of it. */
        val consentChanged: Boolean
            get() = heldForConsent && consentTracker?.canPurchase() == true

        // Delegates to the view model, which holds the pending action.
        fun pendingPurchase(): ProductAction.SubscribeAction2 = viewModel.pendingPurchase()
    }

    /** Places the order the user started through the view model, noting if consent still holds it back. */
    fun startPurchase(action: ProductAction.SubscribeAction2) {
        // The purchase is held only when the tracker needs approval and does not yet allow
        // purchase; the action goes to the view model either way. Example: needsApproval true and
        // canPurchase false give true, and consentChanged becomes true once canPurchase later
        // returns true.
        purchaseState.heldForConsent = viewModel.consentTracker.needsApproval() && !viewModel.consentTracker.canPurchase()
        viewModel.handleAction(action)
    }

    companion object {
        const val ARG_POPUP = "product_popup"
        const val ARG_PRODUCT_ID = "product_id"

        /** The payment-method row's click (set up with the sheet's views): opens the payment options. */
        @JvmStatic
        fun onSetupViewClick(dialog: ProductPurchaseBottomSheetDialog, view: View) = dialog.openPaymentMethods()

        @JvmStatic
        fun newInstance(popup: ProductPopup?, productId: String): ProductPurchaseBottomSheetDialog =
            ProductPurchaseBottomSheetDialog().apply {
                // The popup is stored as a serializable value, and onCreate reads it back under
                // ARG_POPUP. The product id is the fallback when the popup's button carries none.
                arguments = bundleOf(ARG_POPUP to popup, ARG_PRODUCT_ID to productId)
            }

        /**
         * Uses the sheet's auto-renew state; the two third-party entry points below always order
         * without auto-renewal.
         */
        @JvmStatic
        fun processProductPurchase(dialog: ProductPurchaseBottomSheetDialog) = dialog.placeOrder(dialog.autoRenew)

        @JvmStatic
        fun processThirdPartyPurchase(dialog: ProductPurchaseBottomSheetDialog) = dialog.placeOrder(false)

        @JvmStatic
        fun processThirdPartyVoucherPurchase(dialog: ProductPurchaseBottomSheetDialog) = dialog.placeOrder(false)
    }
}
