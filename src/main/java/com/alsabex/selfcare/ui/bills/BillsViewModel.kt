/*
 * Holds the bills screen's state in LiveData fields and fills them from BillsRepository requests.
 * Each request is an RxJava Single added to one CompositeDisposable, and onCleared disposes them
 * all. Most requests set progressVisibility to VISIBLE on subscribe and to GONE on success or in
 * their error handler. Failures go to uiState as an ErrorState (bill email, PDF download) or to
 * errorEvent. Some flows take two calls: a tap first stores billId or billDateRange, and a later
 * downloadBillPdf, refresh, onDialogButtonClicked or resendBill reads it.
 */
package com.alsabex.selfcare.ui.bills

import android.app.Application
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import billing.payment.EmailResendRequest
import app.bills.BillsAUServiceItem
import app.bills.BillsBannerItem
import app.bills.BillsEmailItem
import app.bills.BillsItem
import app.bills.BillsPayNowItem
import app.bills.BillsPaymentItem
import app.bills.CurrentFooterItem
import app.bills.CurrentListItem
import app.bills.UpcomingBillItem
import app.credentials.AccountService
import app.adapters.LoadTimeReporter
import billitems.PendingBillItem
import com.alsabex.localization.getString
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import androidx.core.text.HtmlCompat
import io.reactivex.rxkotlin.subscribeBy
import org.koin.java.KoinJavaComponent
import java.util.Locale
import com.alsabex.api.model.account.BillFileModel
import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.core.repository.BillsRepository
import com.alsabex.selfcare.v2.sphere.service.mapper.CurrencyMappers
import common.SingleLiveEvent
import app.ui.SingleSchedulerFunction
import app.prefs.GlobalConfig
import errors.ErrorHandler
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import logging.Logger
import money.Money
import app.provider.UserInfoProvider

class BillsViewModel(
    val repository: BillsRepository,
    val application: Application,
    val userInfoProvider: UserInfoProvider,
    globalConfigPreferences: GlobalConfig
) : ViewModel(), LifecycleObserver {

    /**
     * The rows of the bills list, replaced whole by each successful getBillsHistorySingle.
     * pendingBill and onContactUsClicked search these rows by type, so both find nothing before
     * the first load.
     */
    val billsHistory = MutableLiveData<List<BillsItem>>()
    /**
     * Every subscription below is added here so that onCleared can cancel them together. After
     * dispose, RxJava disposes any subscription added later at once.
     */
    val disposables = CompositeDisposable()
    /**
     * Starts hidden. The request flows set it to VISIBLE on subscribe and back to GONE on success
     * or in their error handler.
     */
    @JvmField val progressVisibility = MutableLiveData(View.GONE)
    /**
     * Every place in these files that posts here sets the first element to true. The second
     * element is the failure itself.
     */
    val errorEvent = MutableLiveData<Pair<Boolean, Throwable>>()
    val uiState = MutableLiveData<UiState>()
    val carrierBillingDialogShown = MutableLiveData<Boolean>()
    /**
     * Single-delivery event, posted true when the change-email row is tapped.
     */
    val emailRequestState = SingleLiveEvent<Boolean>()
    val outstandingPaymentState = MutableLiveData<Boolean>()
    val carrierBillingAction = MutableLiveData<Action>()
    val autoDebitAction = MutableLiveData<Action>()
    /**
     * Id of the bill whose PDF downloadBillPdf fetches. It is set by openBillPdf, and nothing is
     * fetched while it is null.
     */
    @JvmField val billId = MutableLiveData<String>()
    /**
     * Read by requestBillEmail. The first element must be non-null and is passed to
     * EmailResendRequest. The second element, if set, is read as epoch milliseconds. emailBill
     * fills this pair.
     */
    @JvmField val billDateRange = MutableLiveData<Pair<String?, String?>>()
    /**
     * Receives the code of the resend-email response.
     */
    val emailSentVisibility = MutableLiveData<Int>()

    val bills = MutableLiveData<List<BillHistoryModel>>()
    val billFile = MutableLiveData<BillFileModel>()
    /** The bill the user picked on the bills screen; cleared when the pick is dismissed. */
    val selectedBill = MutableLiveData<BillHistoryModel?>()
    /**
     * Footer data of the current-bill row, posted by onContactClicked.
     */
    @JvmField val creditCapState = MutableLiveData<CurrentFooterItem.FooterDataHolder>()
    /**
     * The auto-debit row and its list position, posted once the backend has accepted the change.
     */
    val billsPaymentItemUpdate = MutableLiveData<Pair<BillsItem, Int>>()

    /**
     * The credit-cap outstanding amount, already formatted with two decimals by the credit-cap
     * success handler.
     */
    val outstandingAmount = MutableLiveData<String>()
    /**
     * Read once, when the view model is built.
     */
    val currency = globalConfigPreferences.currencySymbol

    /**
     * getBillsHistory declares a local startTime that shadows this field.
     */
    val startTime = MutableLiveData<Long>()

    /** The signed-in user's account details; the email a bill is sent to comes from here. */
    @JvmField val userDetails: AccountService = KoinJavaComponent.get(AccountService::class.java)

    /**
     * Sends the resend-bill request for a range, by default the stored billDateRange. A null range
     * does nothing. The second element, parsed with toLong as epoch milliseconds, becomes a
     * yyyy-MM-dd date in the device time zone. Without a second element the date stays empty.
     */
    fun requestBillEmail(range: Pair<String?, String?>? = billDateRange.value) {
        range?.let {
            var formattedDate = ""
            it.second?.toLong()?.let {
                try {
                    val timeZone = TimeZone.getDefault()
                    val sdfDate = SimpleDateFormat("yyyy-MM-dd")
                    sdfDate.timeZone = timeZone
                    formattedDate = sdfDate.format(Date(it))
                } catch (e: Exception) {
                    Logger.logError(e.localizedMessage)
                }
            }
            // Progress is hidden on success by doOnSuccess and on failure in the error handler.
            // The error handler maps the throwable to a title and message for uiState.
            disposables.add(
                repository.fetchBillEmail(EmailResendRequest(formattedDate, it.first!!))
                    .compose(SingleSchedulerFunction(0L))
                    .doOnSubscribe { progressVisibility.value = View.VISIBLE }
                    .doOnSuccess { progressVisibility.value = View.GONE }
                    .subscribe(
                        { email -> emailSentVisibility.value = email.code },
                        { throwable ->
                            val errorModel = ErrorHandler.toServiceException(throwable, application)
                            uiState.value = UiState.ErrorState(errorModel.title, errorModel.message)
                            progressVisibility.value = View.GONE
                        }
                    )
            )
        }
    }

    /**
     * Loads the account summary and posts to bills only those bill-history entries that still have
     * something left to pay. The posted list may be empty.
     */
    fun doOutstandingPayment() {
        disposables.add(
            repository.getAccountSummary()
                .flatMapObservable(BillsViewModelDoOutstandingPayment1)
                .filter { billHistory ->
                    val paidAmount = billHistory.paid?.value ?: 0.0
                    val totalAmount = billHistory.price?.value ?: 0.0
                    totalAmount - paidAmount > 0.0
                }
                .toList()
                .doOnSubscribe { progressVisibility.value = View.VISIBLE }
                .doOnSuccess { progressVisibility.value = View.GONE }
                .subscribe(
                    { bills.value = it },
                    { throwable ->
                        Logger.logThrowable(throwable)
                        progressVisibility.value = View.GONE
                        errorEvent.value = Pair(true, throwable)
                    }
                )
        )
    }

    /**
     * Cancels every request still running, so no callback writes this view model's LiveData after
     * it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Fetches the PDF for billId and posts it to billFile. Does nothing while billId is null.
     */
    fun downloadBillPdf() {
        billId.value?.let { id ->
            disposables.add(
                repository.downloadPdf(id)
                    .doOnSubscribe { progressVisibility.value = View.VISIBLE }
                    .doOnSuccess { progressVisibility.value = View.GONE }
                    .subscribe(
                        { billFileModel -> billFile.value = billFileModel },
                        { throwable ->
                            val errorModel = ErrorHandler.toServiceException(throwable, application)
                            uiState.value = UiState.ErrorState(errorModel.title, errorModel.message)
                            progressVisibility.value = View.GONE
                        }
                    )
            )
        }
    }

    /**
     * The start instant is recorded on subscribe; when the load ends the elapsed time is posted to
     * startTime.
     */
    fun getBillsHistory() {
        // Shared box between two steps. The subscribe hook writes the start instant into it.
        // LoadTimeReporter reads it, because doFinally runs it after success, error or disposal.
        val startTime = Ref.ObjectRef<Instant>()
        disposables.add(
            getBillsHistorySingle()
                .doOnSubscribe(BillsViewModelGetBillsHistory1(startTime))
                .doFinally(LoadTimeReporter(this, startTime))
                .doOnError { errorEvent.value = Pair(true, it) }
                .subscribe({ }, { })
        )
    }

    /**
     * Cold Single: nothing is requested until it is subscribed. map stores the list in
     * billsHistory and turns the result into Unit. That Unit is the type
     * BillsViewModelDoCreditCapPayment1 returns when it chains this reload after a credit-cap
     * payment.
     */
    fun getBillsHistorySingle() =
        repository.getBillsHistory()
            .map { billsHistory.value = it }
            .doOnSubscribe { progressVisibility.value = View.VISIBLE }
            .doOnSuccess { progressVisibility.value = View.GONE }

    /**
     * For code JPY the symbol comes after the PatternFormatter output. For any other code it comes
     * before it.
     */
    fun formatAmount(currency: Money): String {
        return if (currency.code == "JPY") {
            CurrencyMappers.PatternFormatter().apply(currency) + currency.symbol
        } else {
            currency.symbol + CurrencyMappers.PatternFormatter().apply(currency)
        }
    }

    fun showCarrierBillingDialog() {
        carrierBillingDialogShown.value = true
    }

    /**
     * loadBills, refresh, payOutstandingAmount and onViewBillsClicked only forward to another
     * method of this class.
     */
    fun loadBills() {
        getBillsHistory()
    }

    /** Downloads the PDF of the bill whose id was just set. */
    fun refresh() {
        downloadBillPdf()
    }

    fun payOutstandingAmount() {
        doOutstandingPayment()
    }

    fun onViewBillsClicked() {
        doOutstandingPayment()
    }

    /** Shows the amount that a credit-cap payment would pay, for the user to confirm. */
    fun getOutstandingBillAmountForCreditCap() {
        // Handler classes show progress on subscribe and hide it on success or error. The success
        // handler formats the credit-cap outstanding amount into outstandingAmount.
        disposables.add(
            repository.getAccountSummary()
                .doOnSubscribe(BillsViewModelGetOutstandingBillAmountForCreditCap1(this))
                .doOnSuccess(BillsViewModelGetOutstandingBillAmountForCreditCap2(this))
                .subscribeBy(
                    onError = BillsViewModelGetOutstandingBillAmountForCreditCap4(this),
                    onSuccess = BillsViewModelGetOutstandingBillAmountForCreditCap3(this)
                )
        )
    }

    /** Pays the credit-cap amount, then reloads the bills; a refused payment is an error event. */
    fun doCreditCapPayment() {
        // The bills reload runs only after payCreditCap succeeds. getBillsHistorySingle shows
        // progress again for that reload. An error in either step reaches the one error handler,
        // and the success handler hides progress.
        disposables.add(
            repository.payCreditCap()
                .flatMap(BillsViewModelDoCreditCapPayment1(this))
                .doOnSubscribe(BillsViewModelDoCreditCapPayment2(this))
                .subscribeBy(
                    onError = BillsViewModelDoCreditCapPayment3(this),
                    onSuccess = BillsViewModelDoCreditCapPayment5(this)
                )
        )
    }

    /** The auto-debit switch row was tapped: asks the backend to flip auto-debit. */
    fun onCheckedChanged(item: BillsPaymentItem, position: Int) {
        // The request asks for the opposite of the row's current state. A null or false enabled
        // asks to enable, and true asks to disable. The row itself changes only in the success
        // handler, and only when the response code is not negative.
        disposables.add(
            repository.updateAutoDebit(item.paymentType.autoDebit?.enabled != true)
                .doOnSubscribe(BillsViewModelOnCheckedChanged1(this))
                .doOnSuccess(BillsViewModelOnCheckedChanged2(this))
                .subscribeBy(
                    onError = BillsViewModelOnCheckedChanged4(this),
                    onSuccess = BillsViewModelOnCheckedChanged3(item, this, position)
                )
        )
    }

    fun toggleCarrierBilling(request: Any) {
        // There is no doOnSuccess here, so both handlers hide progress themselves. On success the
        // returned action is posted and the bills list is reloaded.
        disposables.add(
            repository.toggleCarrierBilling(request)
                .doOnSubscribe { progressVisibility.value = View.VISIBLE }
                .subscribeBy(
                    onError = BillsViewModelToggleCarrierBilling2(this),
                    onSuccess = BillsViewModelToggleCarrierBilling1(this)
                )
        )
    }

    fun onAuServiceToggled(item: BillsAUServiceItem) {
        // Nothing is sent unless every link of the chain, down to the request body, is present.
        item.auServices.action?.data?.toggleCarrierBilling?.body?.let { toggleCarrierBilling(it) }
    }

    fun onLearnMoreClicked(link: BillsTimelineResponse.AUServicesStatus.LearnMore) {
        carrierBillingAction.value = link.action
    }

    fun openBillPdf(item: CurrentListItem) {
        // Only stores the id. The PDF is fetched by a later downloadBillPdf or refresh.
        billId.value = item.billId
    }

    fun emailBill(item: CurrentListItem) {
        // An empty due date is stored as null, so requestBillEmail skips the date formatting. The
        // email itself is requested later by onDialogButtonClicked or resendBill.
        billDateRange.value = Pair(item.billId, item.dueDate.ifEmpty { null })
    }

    /** The user confirmed the resend-bill dialog. */
    fun onDialogButtonClicked() {
        requestBillEmail()
    }

    fun resendBill(range: Pair<String?, String?>?) {
        // A null argument falls back to the stored range. If that is null too, nothing is sent.
        requestBillEmail(range ?: billDateRange.value)
    }

    /** The set-up-auto-debit button was tapped: observers of autoDebitAction open the auto-debit screen. */
    fun setUpAutoDebit() {
        autoDebitAction.value = Action("auto_debit")
    }

    fun openPaymentOptions() {
        outstandingPaymentState.value = true
    }

    fun onChangeEmailClicked(item: BillsEmailItem) {
        emailRequestState.value = true
    }

    fun openUsageLogs() {
        // Posts the same flag as showCarrierBillingDialog.
        carrierBillingDialogShown.value = true
    }

    fun onBannerActionClicked(item: BillsBannerItem) {
        // Posts null when the banner has no button.
        carrierBillingAction.value = item.bannerItem.button?.action
    }

    fun onPayNowInfoClicked(item: BillsPayNowItem) {
        carrierBillingAction.value = item.action
    }

    fun onUpcomingBillInfoClicked(item: UpcomingBillItem) {
        // Posts null when the bill has no disclaimer.
        carrierBillingAction.value = item.upcomingBill.disclaimer?.action
    }

    /** "Pay now" in the current bill's footer: opens the pay-current-bill popup. */
    fun onContactClicked(item: CurrentFooterItem) {
        creditCapState.value = item.footer
    }

    fun onSubmitClicked() {
        openPaymentOptions()
    }

    /** Opens the CVS payment page of the current bill. */
    fun onContactUsClicked() {
        // Takes the first footer row in the loaded list. Posts null when the list is not loaded or
        // has no footer row.
        carrierBillingAction.value = billsHistory.value?.filterIsInstance<CurrentFooterItem>()
            ?.firstOrNull()?.footer?.cvsAction
    }

    /**
     * The first pending-bill row of the loaded list, or null when there is none or nothing is
     * loaded.
     */
    private fun pendingBill() = billsHistory.value?.filterIsInstance<PendingBillItem>()?.firstOrNull()

    fun onPendingBillInfoClicked(item: PendingBillItem) {
        carrierBillingAction.value = item.helpAction
    }

    /**
     * The pending bill's three buttons work as follows. Primary loads the unpaid bills, secondary
     * opens the payment options, and tertiary posts the pending row's CVS action.
     */
    fun onPendingBillPrimaryClicked() {
        doOutstandingPayment()
    }

    fun onPendingBillSecondaryClicked() {
        openPaymentOptions()
    }

    fun onPendingBillTertiaryClicked() {
        carrierBillingAction.value = pendingBill()?.cvsAction
    }

    /** Texts from the server may carry HTML markup; it is rendered, not shown as tags. */
    fun getConvertedText(text: String?): CharSequence =
        HtmlCompat.fromHtml(text ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** A label is either a localization key or already the text to show. */
    fun getStringOrGlobalValue(key: String): String = getString(key).ifEmpty { key }

    /** Reformats a date string; one that doesn't match the input pattern is returned unchanged. */
    fun formatDate(inFormat: String, outFormat: String, value: String): String =
        try {
            // Locale.ENGLISH keeps month and day names the same whatever the device language. A
            // null parse result also returns the input.
            val date = SimpleDateFormat(inFormat, Locale.ENGLISH).parse(value)
            if (date == null) value else SimpleDateFormat(outFormat, Locale.ENGLISH).format(date)
        } catch (e: Exception) {
            value
        }

    /**
     * Each constant's status string is the same as its name.
     */
    enum class BillStatus(val status: String) {
        PAID("PAID"),
        OUTSTANDING("OUTSTANDING");
    }

    /**
     * ErrorState is the only state. requestBillEmail and downloadBillPdf fill it from
     * ErrorHandler's title and message.
     */
    sealed class UiState {
        class ErrorState(val title: String?, val message: String?) : UiState()
    }
}
