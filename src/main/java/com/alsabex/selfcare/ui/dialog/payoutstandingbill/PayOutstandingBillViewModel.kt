/*
 * Holds the state behind the pay-outstanding-bill sheet. paySubject carries payment results to the
 * dialog. fetchCvs loads a CvsResponse into cvs, or on failure posts a parsed error and a
 * showError flag. onRefreshData is empty, so refreshing loads nothing.
 */
package com.alsabex.selfcare.ui.dialog.payoutstandingbill

import androidx.lifecycle.MutableLiveData
import app.ui.SingleSchedulerFunction
import billing.payment.BillPaymentResponse
import billing.payment.CvsResponse
import com.alsabex.api.model.account.BillHistoryModel
import com.alsabex.selfcare.core.repository.BillsRepository
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject
import retrofit2.HttpException

class PayOutstandingBillViewModel(
    val billsRepository: BillsRepository
) : BaseViewModel<List<BillHistoryModel>>() {
    private val billHistory = MutableLiveData<List<BillHistoryModel>>()
    val cvs = MutableLiveData<CvsResponse>()
    val error = MutableLiveData<CvsResponse.Error>()
    val showError = MutableLiveData<Boolean>()
    val paySubject = PublishSubject.create<BillPaymentResponse>()

    override val dataLiveData: MutableLiveData<List<BillHistoryModel>>
        get() = billHistory

    override fun onRefreshData() {
    }

    override fun onCleared() {
        paySubject.onComplete()
        // dispose, unlike clear, leaves the container disposing anything added to it afterwards.
        disposables.dispose()
        super.onCleared()
    }

    fun fetchCvs() {
        disposables.add(billsRepository.billsApi.getCvs()
            .compose(SingleSchedulerFunction(0L))
            .subscribe({ cvs.postValue(it) }, {
                if (it is HttpException) {
                    // For HTTP failures the error body is parsed as a CvsResponse and its error
                    // posted; a missing or unparsable body posts null through runCatching.
                    error.postValue(runCatching { Gson().fromJson(it.response()?.errorBody()?.string(), CvsResponse::class.java)?.error }.getOrNull())
                }
                // Posted for every failure, HTTP or not.
                showError.postValue(true)
            }))
    }
}
