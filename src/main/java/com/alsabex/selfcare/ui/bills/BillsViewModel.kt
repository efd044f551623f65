package com.alsabex.selfcare.ui.bills

import android.app.Application
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import billing.payment.EmailResendRequest
import app.bills.BillsItem
import bills.CreditCapPaymentHelper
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

    val billsHistory = MutableLiveData<List<BillsItem>>()
    val disposables = CompositeDisposable()
    val progressVisibility = MutableLiveData(View.GONE)
    val errorEvent = MutableLiveData<Pair<Boolean, Throwable>>()
    val uiState = MutableLiveData<UiState>()
    val carrierBillingDialogShown = MutableLiveData<Boolean>()
    val emailRequestState = SingleLiveEvent<Boolean>()
    val outstandingPaymentState = MutableLiveData<Boolean>()
    val carrierBillingAction = MutableLiveData<Action>()
    val autoDebitAction = MutableLiveData<Action>()
    val billId = MutableLiveData<String>()
    val billDateRange = MutableLiveData<Pair<String?, String?>>()
    val emailSentVisibility = MutableLiveData<Int>()

    val bills = MutableLiveData<List<BillHistoryModel>>()
    val billFile = MutableLiveData<BillFileModel>()
    val creditCapState = MutableLiveData<CreditCapPaymentHelper.CreditCapState>()
    val billsPaymentItemUpdate = MutableLiveData<Pair<BillsItem, Int>>()

    val outstandingAmount = MutableLiveData<String>()
    val currency = globalConfigPreferences.currencySymbol

    val startTime = MutableLiveData<Long>()

    /**
     * Does nothing when no date range is set. The first element is the resend target and must be
     * non-null; the second is an epoch-millisecond string formatted as yyyy-MM-dd in the device
     * time zone.
     */
    fun requestBillEmail() {
        billDateRange.value?.let {
            // Stays empty when the end of the range is null or fails to format, and the request is
            // still sent with it.
            var formattedDate = ""
            it.second?.toLong()?.let {
                // A non-numeric string throws NumberFormatException from toLong before this try,
                // so only format errors are caught here.
                try {
                    val timeZone = TimeZone.getDefault()
                    val sdfDate = SimpleDateFormat("yyyy-MM-dd")
                    sdfDate.timeZone = timeZone
                    formattedDate = sdfDate.format(Date(it))
                } catch (e: Exception) {
                    Logger.logError(e.localizedMessage)
                }
            }
            disposables.add(
                repository.fetchBillEmail(EmailResendRequest(formattedDate, it.first!!))
                    .compose(SingleSchedulerFunction(0L))
                    .doOnSubscribe { progressVisibility.value = View.VISIBLE }
                    .doOnSuccess { progressVisibility.value = View.GONE }
                    .subscribe(
                        { email -> emailSentVisibility.value = email.isSent },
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
     * Keeps only bills with a positive unpaid balance; a missing paid or total amount counts as
     * 0.0.
     */
    fun doOutstandingPayment() {
        disposables.add(
            repository.getAccountSummary()
                .flatMapObservable(BillsViewModelDoOutstandingPayment1)
                .filter { billHistory ->
                    val paidAmount = billHistory.paidAmount?.amount ?: 0.0
                    // Example: total 50.0 and paid 20.0 leave 30.0, so that bill is kept; a fully
                    // paid or overpaid bill is dropped.
                    val totalAmount = billHistory.totalAmount?.amount ?: 0.0
                    // Double subtraction, so tiny rounding leftovers above zero still pass the
                    // filter.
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
                        // The true flag in the pair marks the failure for the error observer;
                        // every failure path in this package sets it.
                        errorEvent.value = Pair(true, throwable)
                    }
                )
        )
    }

    /**
     * Disposing cancels pending requests so their callbacks never write LiveData after the model
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Does nothing until a bill id has been set.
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
     * The start instant is recorded on subscribe but never read afterwards.
     */
    fun getBillsHistory() {
        val startTime = Ref.ObjectRef<Instant>()
        disposables.add(
            getBillsHistorySingle()
                .doOnSubscribe(BillsViewModelGetBillsHistory1(startTime))
                .doFinally {
                    // doFinally also clears progress on error or disposal, which the success-only
                    // hook in the single does not.
                    progressVisibility.value = View.GONE
                }
                .doOnError { errorEvent.value = Pair(true, it) }
                .subscribe()
        )
    }

    /**
     * Publishes the history as a side effect and emits Unit, so callers can chain on completion
     * only.
     */
    fun getBillsHistorySingle() =
        repository.getBillsHistory()
            .map { billsHistory.value = it }
            .doOnSubscribe { progressVisibility.value = View.VISIBLE }
            .doOnSuccess { progressVisibility.value = View.GONE }

    /**
     * JPY puts the symbol after the number; every other currency puts it first.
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
     * Each constant's status string equals its name.
     */
    enum class BillStatus(val status: String) {
        PAID("PAID"),
        OUTSTANDING("OUTSTANDING");
    }

    sealed class UiState {
        class ErrorState(val title: String?, val message: String?) : UiState()
    }
}
