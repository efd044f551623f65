/*
 * Runs the dashboard's one-shot backend calls and reports how each one ends to the UI: deleting a
 * saved card, dismissing the payment banner, cancelling a termination or a plan switch, updating
 * notification and analytics preferences, and activating an OTT subscription. Each public method
 * builds an RxJava Single from one of the injected API holders, most of them subscribing on the io
 * scheduler and observing on the main thread. Each method adds the resulting Disposable to
 * disposables. Success and failure both become values: a Boolean or Pair on a MutableLiveData, a
 * BackendError resolved from a mapped exception, or a DashboardApiError pushed to errorSubject.
 * onCleared completes the PublishSubjects so their subscribers receive a terminal event.
 */
package com.alsabex.selfcare.dashboard.telco.viewmodel

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alsabex.api.model.account.PopupModel
import com.alsabex.api.model.common.Action
import com.alsabex.api.model.subscription.SubscriptionActivationResponse
import com.alsabex.api.retrofit.exception.GeneralServiceException
import com.alsabex.api.retrofit.exception.MappedServiceException
import com.alsabex.localization.LocalizationSdk
import com.alsabex.selfcare.util.SingleRetryWhenNoInternetTransformer
import com.alsabex.selfcare.util.SingleNoRetry403Transformer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import subscription.SubscriptionActivationRequest
import subscription2.SubscriptionController
import app.apiholder.PaymentOptionApiHolder
import app.apiholder.SettingsApiHolder
import app.credentials.PrivacyPreferences
import app.listeners4.AccountApiHolder
import app.network2.UserServiceApi
import order.api.OrderCancelApi
import cancelmodel.TerminateCancelRequest as CancelTerminateRequest
import errorcode.BackendErrorCode as BackendError
import app.errors2.toGeneralException as mapGeneralError
import app.errors2.toMappedException as mapMappedError
import model.NotificationInfoReq
import model.ConsentManagementReq

/**
 * Every request goes through the injected holders and services, so the same instance can be driven
 * against any implementation supplied at construction.
 */
class DashBoardApiViewModel(val accountRepository: AccountApiHolder,
                            val settingsRepository: SettingsApiHolder,
                            val paymentOptionRepository: PaymentOptionApiHolder,
                            val subscriptionRepo: SubscriptionController,
                            val userService: UserServiceApi,
                            val terminateService: OrderCancelApi,
                            val privacyPreferences: PrivacyPreferences,
                            val localizationSdk: LocalizationSdk) : ViewModel() {

    /**
     * Collects the Disposable of every request started by the methods below, so all in-flight
     * calls share this one container.
     */
    val disposables = CompositeDisposable()

    val popupLiveData = MutableLiveData<PopupModel>()
    val secondaryPopupLiveData = MutableLiveData<PopupModel>()

    val popupWithBundleLiveData = MutableLiveData<Pair<Action.Popup, Bundle>>()

    val popupActionLiveData = MutableLiveData<Action.Popup>()

    val cancelPlanSwitchResult = MutableLiveData<Boolean>()

    /**
     * Receives the resolved BackendError when removing a card, dismissing the banner or cancelling
     * a plan switch fails; nothing is posted when the mapping returns null.
     */
    val serviceErrorLiveData = MutableLiveData<BackendError>()
    /**
     * Fed only by activeOTTSubscription, so OTT failures can be observed apart from the other
     * service errors.
     */
    val ottErrorLiveData = MutableLiveData<BackendError>()


    val removingCard = MutableLiveData<Boolean>()
    val cardRemoved = MutableLiveData<Boolean>()

    val statusMessage = MutableLiveData<String>()

    val terminateRequestResult = MutableLiveData<Boolean>()

    val paymentBannerDismissed = MutableLiveData<Boolean>()

    val popupSubject = PublishSubject.create<Action.Popup>()

    val notificationPreferenceUpdated = MutableLiveData<Boolean>()

    val ottSubscriptionResult = MutableLiveData<Pair<Boolean, Action.OTTSubscriptionAction>>()

    val analyticPreferenceUpdated = MutableLiveData<Boolean>()

    val changeLanguageObservable = localizationSdk.changeLanguageObservable

    val popupActionSubject = PublishSubject.create<Action.Popup>()
    /**
     * Receives failures from cancelTerminateRequest, notificationPreference and
     * updateAnalyticPref, which fill only the general error field and leave mappedError null.
     */
    val errorSubject = PublishSubject.create<DashboardApiError>()
    val messageSubject = PublishSubject.create<String>()
    val actionSubject = PublishSubject.create<Action>()

    data class DashboardApiError(val error: GeneralServiceException? = null,
                                 val mappedError: MappedServiceException? = null)

    /**
     * Deletes a stored payment instrument, keeping removingCard true while the call runs and
     * reporting the outcome in cardRemoved; a lost connection gets one retry through
     * SingleRetryWhenNoInternetTransformer(1).
     */
    fun removeSavedCard(customerId: String, instrumentId: String) {
        // The nullable types come from the lambda signature only; compose always passes a non-null
        // upstream, so the !! below receives a non-null Single.
        val transformer: (Single<Unit>?) -> (Single<Unit>?) = { observable ->
            observable?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.compose(SingleRetryWhenNoInternetTransformer(1))
        }

        // Written with value, so this method must be called on the main thread; the flag is raised
        // before the request is subscribed.
        removingCard.value = true
        val d = accountRepository.accountApiV4.deleteInstrument(customerId, instrumentId)
                .compose { transformer(it)!! }
                .subscribe({
                    // setValue is allowed here because observeOn delivers callbacks on the main
                    // thread; removingCard is cleared before cardRemoved is set.
                    removingCard.value = false
                    cardRemoved.value = true
                }) { throwable ->
                    val error = throwable.mapMappedError()
                    error?.let {
                        serviceErrorLiveData.postValue(it.resolveBackendError())
                    }
                    // Both flags are reset even when the mapped error is null, so the UI does not
                    // stay in the removing state after a failure.
                    removingCard.value = false
                    cardRemoved.value = false
                }
        disposables.add(d)
    }

    /**
     * Reports the cancellation as true or false on terminateRequestResult; on failure the general
     * error reaches errorSubject before the false value is posted.
     */
    fun cancelTerminateRequest(request: CancelTerminateRequest) {
        val observable = terminateService.cancelAccountTermination(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val d = observable
                .subscribe({
                    terminateRequestResult.postValue(true)
                }) { throwable ->
                    errorSubject.onNext(DashboardApiError(throwable.mapGeneralError()))
                    terminateRequestResult.postValue(false)
                }
        disposables.add(d)

    }


    fun dismissUpdatePaymentMethodBanner(id: String) {

        // SingleNoRetry403Transformer(0) is applied after the schedulers, and the lambda below is
        // then composed on top of this chain.
        val observable = paymentOptionRepository.paymentOptionApi.deleteDeactivatedInstrument(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(SingleNoRetry403Transformer<Unit>(0))

        val transformer: (Single<Unit>?) -> (Single<Unit>?) = { obs ->
            obs?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
        }

        val d = observable.compose { transformer(it)!! }
                .subscribe({ paymentBannerDismissed.postValue(true) }) { throwable ->
                    val error = throwable.mapMappedError()
                    error?.let {
                        serviceErrorLiveData.postValue(it.resolveBackendError())
                    }
                    // The banner result is posted as false even when no backend error could be
                    // mapped.
                    paymentBannerDismissed.postValue(false)
                }
        disposables.add(d)
    }

    fun notificationPreference(request: NotificationInfoReq) {

        // No schedulers are applied, so the callbacks run on whatever thread the returned Single
        // emits on, and postValue keeps the LiveData writes legal from there.
        val observable = userService.updateNotificationPreferences(request)


        val d = observable
                .subscribe({ notificationPreferenceUpdated.postValue(true) }) { throwable ->
                    errorSubject.onNext(DashboardApiError(throwable.mapGeneralError()))
                    notificationPreferenceUpdated.postValue(false)
                }
        disposables.add(d)
    }

    fun updateAnalyticPref(data: ConsentManagementReq) {

        val observable = userService.updateAnalyticsPreferences(data)

        val d = observable
                .subscribe({
                    analyticPreferenceUpdated.postValue(true)
                    // The stored flag changes only after the server accepts the update, so a
                    // failed request leaves the saved preference unchanged.
                    privacyPreferences.putBoolean("user_analytic_enabled", data.isEnabled)

                }) { throwable ->
                    errorSubject.onNext(DashboardApiError(throwable.mapGeneralError()))
                    analyticPreferenceUpdated.postValue(false)
                }
        disposables.add(d)
    }

    fun activeOTTSubscription(action: Action.OTTActivation){
        // Built only when the activation request is sent; requires a product id
        val payload = lazy {
            SubscriptionActivationRequest(productId = action.prodId!!)
        }
        // For subId "S1" and prodId "P1" the map becomes {"sub_id":"S1","prod_id":"P1"}, and the
        // same ottSubAction is reported with true on success and with false on failure.
        action.subId?.let { subscriptionId ->

            val param = hashMapOf<String,String>()
            param["sub_id"] = subscriptionId
            action.prodId?.let {
                param["prod_id"] = it
            }
            val ottSubAction = Action.OTTSubscriptionAction("product-details", null, false, param)

            // Reading payload.value inside defer builds the request on subscription, so a null
            // prodId reaches the error handler as a NullPointerException; a null
            // subId skips the whole block and nothing is posted.
            val observable = Single.defer { subscriptionRepo.subscriptionApi.activateSubscription(subscriptionId, payload.value) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(SingleRetryWhenNoInternetTransformer<SubscriptionActivationResponse>(1))

            val d = observable
                    .subscribe({ response ->
                        response?.let {
                            ottSubscriptionResult.postValue(Pair(true,ottSubAction))
                        }
                    })
                    { throwable ->
                        ottSubscriptionResult.postValue(Pair(false,ottSubAction))
                        // postValue only schedules its update while value dispatches at once, so
                        // ottErrorLiveData observers run before the false result reaches
                        // ottSubscriptionResult observers.
                        throwable.mapMappedError()?.let {
                            ottErrorLiveData.value = it.resolveBackendError()
                        }
                    }
            disposables.add(d)
        }

    }

    fun cancelPlanSwitch(request: MutableMap<String, String>) {

        // The order reference is sent separately from the remaining parameters
        val orderRef = request.remove("order_ref") ?: ""

        val observable = terminateService.cancelPlanSwitch(orderRef, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        val d = observable
                .subscribe({
                    cancelPlanSwitchResult.postValue(true)
                }) { throwable ->
                    val error = throwable.mapMappedError()
                    // A failure posts only a mapped error and never posts false to
                    // cancelPlanSwitchResult, whose observer shows the success dialog for any value.
                    error?.let {
                        serviceErrorLiveData.postValue(it.resolveBackendError())
                    }
                }

        disposables.add(d)
    }

    override fun onCleared() {
        super.onCleared()
        // Completing each subject sends onComplete to its current subscribers, and any later
        // onNext on a completed PublishSubject is ignored.
        popupSubject.onComplete()
        popupActionSubject.onComplete()
        errorSubject.onComplete()
        messageSubject.onComplete()
        actionSubject.onComplete()
    }
}
