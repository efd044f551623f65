/*
 * Loads the credit cap through BillsRepository.fetchCreditCap and exposes it as creditCap
 * LiveData. A failed fetch goes to the inherited errorSubject instead. onCleared completes
 * payResults so its subscribers end, then clears the inherited disposables.
 */
package com.alsabex.selfcare.ui.dialog.payoutstandingbill

import androidx.lifecycle.MutableLiveData
import billing.CreditCap
import billing.payment.BillPaymentResponse
import com.alsabex.selfcare.core.repository.BillsRepository
import com.alsabex.selfcare.ui.fragment.viewmodel.BaseViewModel
import io.reactivex.subjects.PublishSubject

class CreditCapViewModel(
    val billsRepository: BillsRepository
) : BaseViewModel<CreditCap>() {
    val creditCap = MutableLiveData<CreditCap>()
    val payResults = PublishSubject.create<BillPaymentResponse>()

    override val dataLiveData: MutableLiveData<CreditCap>
        get() = creditCap

    override fun onRefreshData() {
        // postValue delivers the cap from whatever thread the repository stream emits on; only the
        // creditCap field of the response is kept.
        disposables.add(billsRepository.fetchCreditCap()
            .map { it.creditCap }
            .subscribe({ creditCap.postValue(it) }, { errorSubject.onNext(it) })
        )
    }

    override fun onCleared() {
        payResults.onComplete()
        disposables.clear()
        super.onCleared()
    }

}
