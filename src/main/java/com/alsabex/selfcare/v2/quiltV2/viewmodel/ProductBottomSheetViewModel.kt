/*
 * Runs the product bottom sheet: it takes ProductAction inputs through handleAction and publishes
 * the results as LiveData and as Result2 values on mutableResult. A product preview asks the
 * reward repository for an order preview, then derives the price info, the bullet text of
 * promotions and the accepted promo titles. A subscribe action is stored first. It may save a
 * purchase consent, then creates the order. After that it either emits a payment-link event,
 * reports success for a zero-price order, or sends a payment request and polls the transaction
 * status. addOnPriceInfo must be set by a successful preview before a non-link subscribe reaches
 * its price check, because it is lateinit. Each network step clears the shared disposables, which
 * cancels any earlier in-flight call.
 */
package com.alsabex.selfcare.v2.quiltV2.viewmodel

import app.rewards.RewardRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alsabex.api.model.payment.PaymentRequestBody
import com.alsabex.api.model.payment.SelectedPaymentOptionData
import com.alsabex.api.model.shop.ProductOrderPreviewRequest
import com.alsabex.api.model.shop.ProductOrderPreviewResponse
import com.alsabex.api.model.shop.ProductOrderPriceInfo
import com.alsabex.api.model.shop.ProductPopup
import com.alsabex.api.model.subscription.AddonSubscriptionRequest
import com.alsabex.api.model.subscription.AutoRenewalSubscriptionRequest
import com.alsabex.api.model.subscription.SubscriptionCutOff
import com.alsabex.api.model.subscription.UnsubscriptionRequest
import com.alsabex.api.retrofit.exception.AppErrorCodes
import com.alsabex.fbrc.data.RatingAndNpsRemoteConfig
import com.alsabex.selfcare.util.SingleRetryWhenNoInternetTransformer
import com.alsabex.selfcare.v2.consent.modal.ConsentMethodType
import com.alsabex.selfcare.v2.consent.modal.ConsentType
import com.alsabex.selfcare.v2.shop.util.ConsentTracker
import io.reactivex.schedulers.Schedulers
import app.remoteconfig.PaymentPollingTimeoutConfig
import app.remoteconfig.RemoteConfigProxy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.android.schedulers.AndroidSchedulers
import m8.convertDateFormat
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.inject
import pk.com.onic.R
import app.consent.ConsentRequest
import app.consent2.ConsentManager
import app.viewmodel.ResultViewModel
import analytics3.AnalyticsTracker
import app.prefs.GlobalConfig
import app.credentials.CredentialsPreferences
import app.credentials.MultiLinePreferences
import subscription2.SubscriptionController
import io.reactivex.Observable

/**
 * The repositories do the network work. The preference objects feed analytics and store the order
 * id, and the base class supplies disposables, mutableResult, reset() and setError().
 */
class ProductBottomSheetViewModel(
    private val subscriptionRepository: SubscriptionController,
    private val rewardRepository: RewardRepository,
    private val consentRepository: ConsentManager,
    val globalConfigPreferences: GlobalConfig,
    private val multiLinePreferences: MultiLinePreferences,
) : ResultViewModel<ProductBottomSheetViewModel.ProductAction>() {

    /**
     * The polling-timeout config is built only the first time a payment reaches the polling branch
     * of requestSubscribe.
     */
    private val paymentPollingConfigLazy = lazy {
        RemoteConfigProxy.create(
            PaymentPollingTimeoutConfig::class.java
        )
    }
    /**
     * Injected lazily through Koin. It supplies the order, user and product ids for analytics, and
     * it receives the "order_id" after an order is created.
     */
    val userPreferences: CredentialsPreferences by inject<CredentialsPreferences>(CredentialsPreferences::class.java)

    private val analyticsTracker: AnalyticsTracker by inject<AnalyticsTracker>(AnalyticsTracker::class.java)


    /**
     * Values emitted as Result2.Data on mutableResult. OpenPaymentLink carries the link URL in its
     * first field and the order reference in its second.
     */
    sealed class ProductEvent {
        object AutoRenewalEnabled : ProductEvent()
        object AutoRenewalDisabled : ProductEvent()
        object PaymentSuccess : ProductEvent()
        object PaymentPending : ProductEvent()
        object SubscribeSuccess : ProductEvent()
        object UnsubscribeSuccess : ProductEvent()
        data class OpenPaymentLink(val planId: String?, val orderReference: String) :
            ProductBottomSheetViewModel.ProductEvent()
    }


    /**
     * Inputs accepted by handleAction. Each one maps to one branch there.
     */
    sealed class ProductAction {
        class PreviewProduct(val productId: String) : ProductAction()
        class ApplyPromoCodes(val promoCodes: List<String>) : ProductAction()
        class RemovePromoCodes(val promoCodes: List<String>) : ProductAction()
        class SelectStartDate(val startDate: Date) : ProductAction()
        /**
         * paymentConsent.first says whether to redirect to a payment link, and second is that
         * link. paymentOption's actionType picks between the link-account path, the polling path
         * and the immediate-success path.
         */
        class SubscribeAction2(
            val userDetails: AddonSubscriptionRequest.UserDetails,
            val planOrderId: String,
            val addonPromoCodes: List<String>,
            val planId: String,
            val paymentConsent: Pair<Boolean, String?>,
            val autoRenew: Boolean,
            val paymentOption: SelectedPaymentOptionData?
        ) : ProductAction()

        /**
         * Null subscription ids are sent as empty strings, not rejected.
         */
        class UnsubscribeAction(
            val userId: String,
            val subscriptionId: String?,
            val subscriptionDetailId: String?
        ) : ProductAction()
    }

    /**
     * UI state for the main button, derived on each read by primaryButtonState.
     */
    enum class PrimaryButtonUiState {
        Loading, SubscribeEnabled, SubscribeDisabled, UnSubscribeEnabled, Default
    }

    /**
     * Set from outside. subscribeButton reads it, and handleAction rejects any SubscribeAction2
     * unless this is SUBSCRIBE or SUBSCRIBE_AND_REDIRECT.
     */
    var buttonType = ProductPopup.Button.Type.UNDEFINED
    /**
     * Used as the SKU for previews triggered by ApplyPromoCodes and RemovePromoCodes.
     * PreviewProduct passes its own id and does not write this field.
     */
    var productId = ""
    /**
     * Seconds to wait between status polls, taken from remote config for the chosen payment
     * method. At 0, polls follow each other with no delay.
     */
    var pollingDelay: Long = 0

    /**
     * Written at the start of every SubscribeAction2 and read by requestSubscribe, its callbacks
     * and pendingPurchase. Reading it before any subscribe action throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var actionSubscribeData: ProductAction.SubscribeAction2
    /**
     * Set only in a successful preview. requestSubscribe reads discountedPrice here to decide
     * whether payment is needed.
     */
    lateinit var addOnPriceInfo: ProductOrderPriceInfo
    /**
     * When non-null, added as a CUSTOMER_LOCATION property to both the preview item and the
     * subscription addon.
     */
    var customerLocation: String? = null

    /**
     * Popup content set from outside. Its button, terms, productTnC, validity and startInfo drive
     * the button state, the consent saving, the date range and a START_LATER start date.
     */
    val popupData = MutableLiveData<ProductPopup>()
    val popup: LiveData<ProductPopup> = popupData

    /**
     * Computed on each read, not stored. For example, a SUBSCRIBE button while
     * consentTracker.canPurchase() is false gives SubscribeDisabled. An unknown button type gives
     * Default, and a missing popup or button gives SubscribeDisabled.
     */
    val primaryButtonState: PrimaryButtonUiState
        get() = popupData.value?.button?.let {
            when (it.type) {
                ProductPopup.Button.Type.UNSUBSCRIBE -> PrimaryButtonUiState.UnSubscribeEnabled
                ProductPopup.Button.Type.SUBSCRIBE -> {
                    if (consentTracker.canPurchase()) PrimaryButtonUiState.SubscribeEnabled
                    else PrimaryButtonUiState.SubscribeDisabled
                }
                ProductPopup.Button.Type.SUBSCRIBE_AND_REDIRECT -> {
                    if (consentTracker.canPurchase()) PrimaryButtonUiState.SubscribeEnabled
                    else PrimaryButtonUiState.SubscribeDisabled
                }
                else -> PrimaryButtonUiState.Default
            }
        } ?: PrimaryButtonUiState.SubscribeDisabled

    private val priceInfoData = MutableLiveData<ProductOrderPriceInfo>()
    val priceInfo: LiveData<ProductOrderPriceInfo> = priceInfoData

    /**
     * Pair of the number of promotion codes and their bullet list text, built in
     * previewPurchaseOrder.
     */
    private val promotionalTextData = MutableLiveData<Pair<Int, String>>()
    val promotionalText: LiveData<Pair<Int, String>> = promotionalTextData

    /**
     * Distinct promotion titles from the latest preview. ApplyPromoCodes and RemovePromoCodes
     * build the next request from this list.
     */
    private val promoCodesData = MutableLiveData<List<String>>()
    val promoCodes: LiveData<List<String>> = promoCodesData

    /** The promo codes picked on the promo code list for this purchase. */
    val selectedPromos = MutableLiveData<List<promo.model.ValidateRetrievePromoCode>>()

    /**
     * True after a preview when at least one requested promo code is missing, ignoring case, from
     * the returned titles.
     */
    private val promoApplicationData = MutableLiveData<Boolean>()
    val promoApplication: LiveData<Boolean> = promoApplicationData

    /**
     * Set to true after any successful auto-renew change, whether it was switched on or off.
     */
    private val autoRenewalData = MutableLiveData<Boolean>()
    val autoRenewal: LiveData<Boolean> = autoRenewalData

    /**
     * Set from outside. "easypaisa" and "jazzcash" choose the polling settings and the timeout
     * error code, and any other value falls back to the generic code.
     */
    val paymentMethodData = MutableLiveData<String>()

    /**
     * True while a payment is being polled, and set back to false on every terminal polling
     * outcome.
     */
    private val processingData = MutableLiveData<Boolean>()
    val processing: LiveData<Boolean> = processingData

    /**
     * Chosen start mode. It matters in requestSubscribe only when no explicit start and end dates
     * are set.
     */
    val startTypeData = MutableLiveData<ProductStartType>()
    val startDateData = MutableLiveData<Date>()
    val endDateData = MutableLiveData<Date>()
    val endDateAutoData = MutableLiveData<Boolean>()

    /**
     * Calendar.add rolls over months and years, so a date of 30 January plus 3 days gives 2
     * February. A negative count moves backwards, and the device's default time zone is used.
     */
    fun addDays(date: Date, days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DATE, days)
        return calendar.getTime()
    }

    enum class ProductStartType {
        START_NOW, START_LATER
    }

    /**
     * The === identity check is equivalent to equality for enum constants.
     */
    val subscribeButton: Boolean
        get() = buttonType === ProductPopup.Button.Type.SUBSCRIBE || buttonType === ProductPopup.Button.Type.SUBSCRIBE_AND_REDIRECT


    // handle actions
    override fun handleAction(action: ProductAction) {
        // Dispatches each action to its branch. Errors go through setError, and results go to
        // mutableResult or the LiveData fields.
        when (action) {
            is ProductAction.SubscribeAction2 -> {
                // Stored before validation, so pendingPurchase returns the last attempt even when
                // the checks below reject it.
                actionSubscribeData = action

                // Only subscribe-type buttons may start a purchase. Anything else fails without a
                // network call.
                if (!subscribeButton) {
                    setError(IllegalArgumentException())
                    return
                }

                /*
                 If there is an approval needed and user cannot purchase, then error out
                 */
                if (consentTracker.needsApproval() && !consentTracker.canPurchase()) {
                    setError(IllegalArgumentException())
                    return
                }

                // Purchase consent is saved only when the popup shows terms or a product T&C.
                // Otherwise the order is placed directly.
                if (popupData.value?.terms != null || popupData.value?.productTnC != null) {
                    popupData.value?.let { popup ->
                        val consentStatus = when {
                            // productTnC takes precedence, so a popup with both is recorded as
                            // CHECKBOX. The empty fallback cannot be reached under the guard
                            // above.
                            popup.productTnC != null -> {
                                ConsentMethodType.CHECKBOX.state
                            }
                            popup.terms != null -> {
                                ConsentMethodType.IMPLICIT.state
                            }
                            else -> {
                                ""
                            }
                        }
                        // Consent is tied to the plan order id. Subscribing continues only after
                        // the save succeeds, and a save failure ends in setError with no order
                        // created.
                        disposables.add(
                            consentRepository.saveConsent(
                                ConsentRequest(
                                    2,
                                    ConsentType.PRODUCT_PURCHASE.userFlow,
                                    ConsentType.PRODUCT_PURCHASE.docName,
                                    action.planOrderId,
                                    consentStatus
                                )
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    {
                                        // linked-account payments open the payment link instead of subscribing here
                                        if (actionSubscribeData.paymentOption?.actionType == "product_purchase_link_account") {
                                            // On the link-account path no order is created here.
                                            // The event is emitted only when the redirect flag is
                                            // true and a URL exists, otherwise nothing is emitted.
                                            val (isPaymentLink, url) = actionSubscribeData.paymentConsent
                                            if (isPaymentLink && url != null) {
                                                val productEvent = ProductEvent.OpenPaymentLink(url, "")
                                                mutableResult.setValue(Result2.Data(productEvent))
                                            }
                                        } else {
                                            requestSubscribe()
                                        }
                                    },
                                    {
                                        setError(it)
                                    }
                                )
                        )
                    }
                } else {
                    // No terms to accept, so the subscription starts without saving consent.
                    requestSubscribe()
                }
            }
            is ProductAction.UnsubscribeAction -> {
                // Missing ids become empty strings, so the request always has one detail entry.
                val detail = UnsubscriptionRequest.SubscriptionDetail(action.subscriptionDetailId ?: "")
                val request = UnsubscriptionRequest(action.userId, action.subscriptionId ?: "", listOf(detail))

                // reset() runs when the call is subscribed. Only the result is moved to the main
                // thread, and success emits UnsubscribeSuccess.
                disposables.add(
                    subscriptionRepository.unSubscribe(request)
                        .doOnSubscribe { reset() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            mutableResult.value =
                                Result2.Data(ProductEvent.UnsubscribeSuccess)
                        }, {
                            setError(it)
                        })
                )
            }
            is ProductAction.SelectStartDate -> {
                val startDate = action.startDate

                // get the range of end date
                val range = popupData.value?.validity?.range ?: 0
                // A missing range gives 0, so the end date equals the start date. A missing flag
                // gives false, so the month-end cut applies.
                val canExceedMonth = popupData.value?.validity?.canExceedMonth ?: false

                // For example, with a start of 25 March, a range of 14 and no exceeding allowed
                // while today is in March, the result is 31 March at 23:59 with the flag true.
                val (first, second) = calculateEndDate(startDate, range, canExceedMonth)
                val endDate = first
                val cutEndDate = second

                // update the end date
                startDateData.postValue(startDate)
                // postValue delivers later on the main thread, so observers see the three values
                // asynchronously. A true value in endDateAutoData means the end was cut to the
                // month end.
                endDateData.postValue(endDate)
                endDateAutoData.postValue(cutEndDate)

            }
            is ProductAction.PreviewProduct -> {
                // Sends no promos (null), so the preview shows the product without codes.
                val productId1 = action.productId

                // update prices
                previewPurchaseOrder(productId1, null)
            }
            is ProductAction.ApplyPromoCodes -> {
                // An empty code list is reported as an error rather than sent.
                if (action.promoCodes.isEmpty()) {
                    setError(IllegalArgumentException())
                    return
                }

                // New codes are appended to the titles of the last preview, and duplicates are
                // kept. If no preview has set that list yet, the request goes out with an empty
                // list.
                val promo = promoCodesData.value
                val list = if (promo != null) {
                    val mutableList = promo.toMutableList()
                    mutableList.addAll(action.promoCodes)
                    mutableList
                } else {
                    emptyList<String>()
                }

                previewPurchaseOrder(productId, list.toList())
            }

            is ProductAction.RemovePromoCodes -> {
                // removeAll drops every case-sensitive match. With no previous list, an empty list
                // is sent.
                val promo = promoCodesData.value

                val list = promo?.toMutableList()?.apply {
                    this.toList()
                    this.removeAll(action.promoCodes)
                } ?: emptyList<String>()

                previewPurchaseOrder(productId, list)
            }
        }
    }

    /**
     * Requests a price preview for one SKU with optional promo codes. The result updates
     * priceInfo, promotionalText, promoCodes and promoApplication, and emits PaymentPending first.
     */
    fun previewPurchaseOrder(productId: String, promoCodes: List<String>?) {
        // The non-null assertion cannot fail here, because this block runs only when
        // customerLocation is non-null.
        val customLoc = customerLocation?.let {
            mutableListOf(
                AddonSubscriptionRequest.AddonMeta(
                    "CUSTOMER_LOCATION",
                    customerLocation!!
                )
            )
        }

        // Always a single item: with location properties when a location is set, otherwise only
        // the SKU.
        val item = listOf(
            customLoc?.let {
                ProductOrderPreviewRequest.Item(
                    sku = productId,
                    properties = it
                )
            } ?: ProductOrderPreviewRequest.Item(sku = productId)
        )


        // A null promo list stays null in the request, and a list is copied.
        val previewRequest = ProductOrderPreviewRequest(
            items = item,
            promos = promoCodes?.toList()
        )
        disposables.add(
            rewardRepository.getPurchaseOrderPreview(previewRequest)
                .doOnSubscribe { reset() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ productOrderPreview ->
                    mutableResult.value =
                        Result2.Data(ProductEvent.PaymentPending)

                    productOrderPreview.let { orderPreview ->
                        // map promotions for cost
                        addOnPriceInfo = orderPreview.run {
                            // Discounts come from items matching this SKU plus the order-level
                            // discounts. Items of other SKUs are excluded from the price figure.
                            val discountItems =
                                (orderPreview.items?.let { list ->
                                    filterItems({ item -> item.sku == productId }, list)
                                } ?: emptyList()) + (orderPreview.discounts
                                    ?: emptyList())

                            // Sums the discount amounts. For example, 50.0 and 20.0 give 70.0, and
                            // no discounts gives 0.0.
                            val discountAmount =
                                discountItems.map { it.discountAmount }
                                    .takeIf { it.isNotEmpty() }
                                    ?.reduce { acc, i -> acc + i } ?: 0.0

                            // A missing original cost becomes an amount of 0.0 with an empty
                            // currency.
                            val originalPrice = ProductOrderPreviewResponse.Item.CostInfo(
                                originalCost?.amount ?: 0.0,
                                originalCost?.currency ?: ""
                            )

                            // Without a discounted cost the original cost is used, so
                            // requestSubscribe treats a 0.0 amount as free.
                            val discountedPrice = cost ?: originalCost
                            ProductOrderPriceInfo(
                                originalPrice,
                                discountedPrice,
                                discountAmount
                            )
                        }
                        priceInfoData.postValue(addOnPriceInfo)

                        this.run {
                            // Unlike the price figure, this uses discounts from every item.
                            val discountItems = (orderPreview.items?.let { list ->
                                filterItems({ true }, list)
                            } ?: emptyList()) + (orderPreview.discounts
                                ?: emptyList())
                            // Codes "A" and "B" give the count 2 with the text "• A\n• B". With no
                            // codes the count is 0 and the text is a lone bullet.
                            val promotions = discountItems.filter { !it.code.isNullOrBlank() }
                                .map { it.code!! }
                                .toMutableList()
                            val text = "• ${promotions.joinToString("\n• ")}"
                            promotionalTextData.postValue(promotions.size to text)
                        }

                        // map promotions for applied codes
                        var applied = false
                        this.run {
                            // Titles are taken from all item and order discounts. Duplicates are
                            // removed, and this list becomes the base for the next apply or
                            // remove.
                            val codes1 = (orderPreview.items?.let { list ->
                                filterItems({ true }, list)
                            } ?: emptyList()) + (orderPreview.discounts
                                ?: emptyList())
                            val promoCodes1 = codes1.filter { !it.title.isNullOrBlank() }
                                .map { it.title!! }.distinct()

                            // setValue is allowed here because the callback runs on the main
                            // thread through observeOn.
                            promoCodesData.setValue(promoCodes1.toList())
                            // check entered param promo code with valid promocodes
                            val invalidPromotions = promoCodes?.takeIf { it.isNotEmpty() }

                            // Removes the returned titles from the requested codes, ignoring case.
                            // If the request sent "X" and "Y" and "x" came back, "y" remains and
                            // the flag is true. A null or empty request leaves it false.
                            invalidPromotions?.map { it.lowercase() }?.toList()?.toMutableList()?.apply {
                                val c = promoCodes1.map { it.lowercase() }.toList()
                                this.removeAll(c)
                                applied = this.isNotEmpty()
                            }
                        }
                        promoApplicationData.postValue(applied)
                    }
                }, {
                    setError(it)
                })
        )
    }

    /**
     * Remaining re-polls, defaulting to 1 until remote config sets it. onTransactionStatus
     * decrements it.
     */
    private var pollingRetries = 1
    /**
     * Creates the subscription order from the stored SubscribeAction2 and the date and location
     * properties. It then branches into a redirect, free success or payment with optional polling.
     */
    fun requestSubscribe() {
        // Clears every pending call, such as an in-flight preview or consent save, before the
        // order is placed.
        disposables.clear()

        // get the meta information
        val meta = mutableListOf<AddonSubscriptionRequest.AddonMeta>()

        // Explicit start and end dates take priority. Otherwise a START_LATER choice uses the
        // popup's start date converted from dd/MM/yyyy.
        if (startDateData.value != null && endDateData.value != null) {
            // The English locale keeps the digits in Western form whatever the device locale is.
            val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            meta.add(
                AddonSubscriptionRequest.AddonMeta(
                    "START_DATE",
                    formatter.format(startDateData.value)
                )
            )
            meta.add(
                AddonSubscriptionRequest.AddonMeta(
                    "END_DATE",
                    formatter.format(endDateData.value)
                )
            )
        } else if (startTypeData.value == ProductStartType.START_LATER) {
            // If the popup has no start date, no START_DATE is sent even for START_LATER.
            popupData.value?.startInfo?.date?.let { date ->
                val d1 = convertDateFormat("dd/MM/yyyy", "dd-MM-yyyy", date)
                meta.add(
                    AddonSubscriptionRequest.AddonMeta(
                        "START_DATE",
                        d1
                    )
                )
            }
        }

        // Added after the dates, so the property order is START_DATE, END_DATE, then
        // CUSTOMER_LOCATION.
        customerLocation?.let { customer ->
            meta.add(
                AddonSubscriptionRequest.AddonMeta(
                    "CUSTOMER_LOCATION",
                    customer
                )
            )
        }

        // get the other information
        val userDetails = actionSubscribeData.userDetails
        val addonPromoCodes = actionSubscribeData.addonPromoCodes
        val planOrderId = actionSubscribeData.planOrderId
        val planId = actionSubscribeData.planId
        val autoRenew = actionSubscribeData.autoRenew

        //initiate request
        val addon = AddonSubscriptionRequest.Addon(
            sku = planId,
            properties = meta,
            autoRenew = autoRenew
        )

        // The action's addon promo codes are sent as referral codes.
        val request = AddonSubscriptionRequest(
            items = listOf(addon),
            userDetails = userDetails,
            referralCodes = addonPromoCodes
        )

        // reset() runs on subscribe, and retry(0L) resubscribes no times, so one failure goes
        // straight to setError.
        disposables.add(
            subscriptionRepository.subscribe(request)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { reset() }
                .retry(0L)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ orderCreateResponse ->
                    val (isPaymentLink, url) = actionSubscribeData.paymentConsent

                    // The link flow redirects with the new order reference. With the flag set but
                    // no URL, nothing is emitted.
                    if (isPaymentLink) {
                        if (url != null) {
                            // need to redirected
                            val transactionRef = orderCreateResponse.orderReference
                            val productEvent = ProductEvent.OpenPaymentLink(url, transactionRef)

                            mutableResult.setValue(Result2.Data(productEvent))
                        }
                    } else {
                        // Only an amount of exactly 0.0 skips payment, and a null amount takes the
                        // payment path. This throws if no preview has set addOnPriceInfo.
                        if (addOnPriceInfo.discountedPrice?.amount == 0.0) {
                            // subscribed but no payment required
                            mutableResult.setValue(Result2.Data(ProductEvent.SubscribeSuccess))
                        } else {
                            // payment require so use the payment request
                            disposables.clear()

                            // get the response
                            val paymentInfo = orderCreateResponse

                            // get payment method reference
                            val selectedPaymentOption = actionSubscribeData.paymentOption
                            val id = selectedPaymentOption?.paymentMethodId
                            val transactionInstrument =
                                selectedPaymentOption?.transactioinInstrument
                            val paymentType = selectedPaymentOption?.paymentType

                            // Built from the selected payment option. When no option was chosen,
                            // every payment field is null.
                            var paymentRequestBody = PaymentRequestBody(
                                orderId = paymentInfo.orderReference,
                                paymentMethodId = id,
                                instrumentId = transactionInstrument,
                                paymentType = paymentType
                            )

                            // get metadata
                            val mobileAccNo = selectedPaymentOption?.easypaisaMobileAccNo
                            // Metadata is attached only for an account number longer than 4
                            // characters: "12345" qualifies, "1234" does not.
                            if (mobileAccNo != null && mobileAccNo.isNotEmpty() && mobileAccNo.length > 4) {
                                paymentRequestBody = paymentRequestBody.copy(
                                    metadata = PaymentRequestBody.Metadata(mobileAccountNo = mobileAccNo)
                                )
                            }

                            // Sends the payment request for the new order, with no retries,
                            // reporting failures through setError.
                            disposables.add(
                                subscriptionRepository.payment(paymentRequestBody)
                                    .subscribeOn(Schedulers.io())
                                    .doOnSubscribe { reset() }
                                    .retry(0L)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ paymentRequestResponse ->

                                        val paymentOption = actionSubscribeData.paymentOption

                                        // Only the polling action type waits for a transaction
                                        // status. Every other type reports SubscribeSuccess as
                                        // soon as the payment request succeeds.
                                        when (paymentOption?.actionType) {
                                            "product_purchase_subscribe_polling" -> {
                                                val configue =
                                                    paymentPollingConfigLazy.value.paymentPollingTimeout
                                                // For a method other than the two named ones, or
                                                // with no config, pollingDelay and pollingRetries
                                                // keep their current values.
                                                configue?.let {
                                                    val pollingInfo = when (paymentMethodData.value) {
                                                        "easypaisa" -> {
                                                            it.easypaisa
                                                        }
                                                        "jazzcash" -> {
                                                            it.jazzcash
                                                        }
                                                        else -> return@let
                                                    }
                                                    // Missing settings give no delay and zero retries.
                                                    // With 0, one immediate poll plus one re-poll happen
                                                    // before a timeout is reported.
                                                    pollingDelay = pollingInfo?.pollingDelay?.toLong() ?: 0
                                                    pollingRetries = pollingInfo?.pollingCount ?: 0
                                                }
                                                // Without a transaction id no poll starts, yet
                                                // processing is still set to true below. A null
                                                // amount is passed as the text "null".
                                                paymentRequestResponse.coreTransactionId?.let { coreTransactionId ->
                                                    val amount = paymentRequestResponse.pspObject?.intent?.amount
                                                    onTransactionStatus(
                                                        true,
                                                        coreTransactionId,
                                                        amount.toString()
                                                    )
                                                }

                                                // Marks polling as running. onTransactionStatus sets
                                                // it false on each final outcome.
                                                processingData.setValue(true)
                                            }
                                            else -> {
                                                mutableResult.setValue(Result2.Data(ProductEvent.SubscribeSuccess))
                                            }
                                        }

                                        // Logged after any successful payment request, whichever
                                        // branch ran.
                                        trackTransaction(orderCreateResponse.orderReference, "orders/payment_request")

                                    }, {
                                        setError(it)
                                    })
                            )
                        }
                    }
                    // Runs for every created order, before any payment result arrives, so later
                    // tracking can read the id from preferences.
                    userPreferences.putString("order_id", orderCreateResponse.orderReference, false)
                    trackTransaction(orderCreateResponse.orderReference, "v3/orders")
                }, {
                    setError(it)
                })
        )
    }

    // polls the transaction status; while it is pending the check is repeated after the polling delay
    private fun onTransactionStatus(immediate: Boolean, transactionId: String, price: String) {
        // Cancels everything else, including the previous poll, so only one status request is ever
        // active.
        disposables.clear()
        // The first poll runs without delay. Each re-poll waits pollingDelay seconds on a
        // main-thread timer before subscribing.
        disposables.add(
            subscriptionRepository.transactionStatus(transactionId)
                .doOnSubscribe { reset() }
                .retry(0L)
                .delaySubscription(
                    Observable.timer(
                        if (!immediate) pollingDelay else 0L,
                        TimeUnit.SECONDS,
                        AndroidSchedulers.mainThread()
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ body ->
                    if (body != null) {
                        // The body is read once as a string. Malformed JSON throws inside the
                        // callback rather than reaching the error handler below.
                        val json = JSONObject(body.string())
                        // Missing keys become empty strings, and an empty status matches no enum
                        // value.
                        val errorCode = if (json.has("error_code")) json.getString("error_code") else ""
                        val transactionStatus =
                            if (json.has("payment_status")) json.getString("payment_status") else ""
                        // Matching is exact and case-sensitive, so "success" counts as unknown.
                        val status = TransactionStatus.values().firstOrNull { it.getValue() == transactionStatus }
                        if (status != null) {
                            val jazzCashTimeout = AppErrorCodes.ERROR_JC_WALLET_TIMEOUT.errorCode
                            val easyPaisaTimeout = AppErrorCodes.ERROR_EP_WALLET_TIMEOUT.errorCode
                            val genericError = AppErrorCodes.GENERIC_EP_JC_ERROR.errorCode
                            when (status) {
                                TransactionStatus.CREATED, TransactionStatus.PENDING -> {
                                    // With pollingRetries at 2, re-polls happen at 2, 1 and 0:
                                    // three after the first poll. At -1 the timeout is reported.
                                    if (pollingRetries >= 0) {
                                        pollingRetries -= 1
                                        onTransactionStatus(false, transactionId, price)
                                    } else {
                                        // A null method ends polling silently with no error. The
                                        // named methods get their own timeout code, and others get
                                        // the generic one.
                                        when (paymentMethodData.value) {
                                            null -> Unit
                                            "easypaisa" -> setError(Throwable(easyPaisaTimeout))
                                            "jazzcash" -> setError(Throwable(jazzCashTimeout))
                                            else -> setError(Throwable(genericError))
                                        }
                                        processingData.setValue(false)
                                    }
                                }
                                // Ends polling with PaymentSuccess and logs it with the stored
                                // order id.
                                TransactionStatus.SUCCESS -> {
                                    mutableResult.setValue(Result2.Data(ProductEvent.PaymentSuccess))
                                    processingData.setValue(false)
                                    trackTransaction(userPreferences.orderId, "transaction/status")
                                }
                                else -> {
                                    // Used for FAILURE. The server's error_code is preferred, with
                                    // the generic code when it is blank.
                                    mutableResult.setValue(
                                        Result2.Error(
                                            if (errorCode.isNullOrBlank()) AppErrorCodes.GENERIC_EP_JC_ERROR.errorCode
                                            else errorCode
                                        )
                                    )
                                    processingData.setValue(false)
                                }
                            }
                        } else {
                            // A status that matches no enum value ends polling with the generic
                            // error.
                            mutableResult.setValue(Result2.Error(AppErrorCodes.GENERIC_EP_JC_ERROR.errorCode))
                            processingData.setValue(false)
                        }
                    } else {
                        // An empty response body ends polling with the generic error.
                        mutableResult.setValue(Result2.Error(AppErrorCodes.GENERIC_EP_JC_ERROR.errorCode))
                        processingData.setValue(false)
                    }
                }, {
                    // Any stream error also ends polling, so the processing indicator does not
                    // stay on.
                    setError(it)
                    processingData.setValue(false)
                })
        )
    }

    /**
     * A null order id falls back to the one stored in preferences. date_time is always sent empty.
     */
    private fun trackTransaction(orderId: String?, apiEndPoint: String) {
        analyticsTracker.sendEvent(
            R.string.transaction_record,
            mapOf(
                "device_type" to "Android",
                "api_end_point" to apiEndPoint,
                "order_id" to (orderId ?: userPreferences.orderId),
                "customer_id" to userPreferences.userId,
                "product_id" to userPreferences.productId,
                "date_time" to ""
            )
        )
    }

    /**
     * Disposing makes the container refuse later additions, so nothing new can start after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        disposables.clear()
        super.onCleared()
    }

    /**
     * Values match the payment_status strings returned by the status endpoint.
     */
    enum class TransactionStatus(private val value: String) {
        SUCCESS("SUCCESS"), CREATED("CREATED"), PENDING("PENDING"), FAILURE("FAILURE");

        fun getValue(): String {
            return value
        }
    }


    /**
     * Returns the end date and whether it was cut. When cutting is allowed and start plus days
     * falls after the current month's last day at 23:59, that cutoff is returned with true.
     */
    fun calculateEndDate(
        startDate: Date,
        days: Int,
        canNot: Boolean
    ): Pair<Date, Boolean> {
        // When canNot is true no cutoff applies. For example, 25 March plus 14 days gives 8 April
        // and false.
        return if (canNot) {
            Pair(addDays(startDate, days), false)
        } else {
            // get end date
            val endDate = addDays(startDate, days)
            // check if the end date exceeds month
            val calendar = Calendar.getInstance()
            // The cutoff is based on today, not on startDate. Seconds and milliseconds are kept
            // from the current time.
            calendar.time = Date()
            calendar.add(Calendar.MONTH, 1)
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar.add(Calendar.DATE, -1)
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59

            // Only an end strictly after the cutoff is cut, so an end exactly at the cutoff passes
            // unchanged.
            val cutEndDate = endDate > calendar.time
            if (cutEndDate) {
                Pair(calendar.time, true)
            } else {
                Pair(endDate, false)
            }
        }
    }

    /**
     * Flips auto-renew relative to the current state. For example, isSubscribed true sends false
     * and emits AutoRenewalDisabled, while false sends true and emits AutoRenewalEnabled.
     */
    fun disableAutoRenewal(off: SubscriptionCutOff) {
        val autoRenew = !off.isSubscribed
        val packageId = off.subscriptionId
        val autoRenewalSubscriptionRequest =
            AutoRenewalSubscriptionRequest(off.subscriptionId, autoRenew)
        disposables.add(
            subscriptionRepository.enableDisableAutoRenew(
                packageId,
                autoRenewalSubscriptionRequest
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SingleRetryWhenNoInternetTransformer(1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (autoRenew) {
                            mutableResult.setValue(Result2.Data(ProductEvent.AutoRenewalEnabled))
                        } else {
                            mutableResult.setValue(Result2.Data(ProductEvent.AutoRenewalDisabled))
                        }
                        // Set to true on any success, so it signals that a change happened, not
                        // the new state.
                        autoRenewalData.setValue(true)
                    },
                    {
                        setError(it)
                    }
                )
        )
    }

    /**
     * Keeps the items passing the predicate, skips those with no discount list, and flattens the
     * remaining discounts into one list.
     */
    fun filterItems(
        predicate: (ProductOrderPreviewResponse.Item) -> Boolean,
        items: List<ProductOrderPreviewResponse.Item>
    ): List<ProductOrderPreviewResponse.Discount> =
        items.filter(predicate)
            .filter { it.itemDiscounts != null }
            .flatMap { it.itemDiscounts!! }

    /**
     * Read by primaryButtonState and by the subscribe checks. needsApproval and canPurchase decide
     * whether a purchase may proceed.
     */
    val consentTracker = ConsentTracker()

    /** The subscribe action the user last started; it is stored before any check runs. */
    fun pendingPurchase(): ProductAction.SubscribeAction2 = actionSubscribeData

    private val ratingAndNpsConfigLazy = lazy {
        RemoteConfigProxy.create(
            RatingAndNpsRemoteConfig::class.java
        )
    }

    var isFirstLoad = true

    /**
     * Recomputes the end date from the chosen start, or from now when none is set. It uses the
     * same popup range and month-cut rule as SelectStartDate.
     */
    fun refreshDates() {
        // now update the dates
        val now = Date()
        // get the range of end date
        val range = popupData.value?.validity?.range ?: 0
        val canExceedMonth = popupData.value?.validity?.canExceedMonth ?: false

        val startDate = startDateData.value ?: now
        val (first, second) = calculateEndDate(startDate, range, canExceedMonth)
        val endDate = first
        val cutEndDate = second

        // update the end date
        startDateData.postValue(startDate)
        endDateData.postValue(endDate)
        endDateAutoData.postValue(cutEndDate)
    }
}
