/*
 * Sends account, promotion, bill and logout requests and reports each outcome to listeners rather
 * than returning data. Each request method builds a reactive call, maps the JSON response with one
 * of the mapper objects where needed, and subscribes with subscribeWithRetry. It passes a success
 * callback and a failure callback, and both notify transportListenerProxy. The caller gets back
 * only the Disposable, which it can dispose to cancel the subscription. deactivate differs: it
 * calls the user service, picks the logout endpoint by a login flag, and reports failure to
 * secondaryListenerProxy and the crash reporter.
 */
package com.alsabex.selfcare.core.repository

import app.apiholder.RoamingApiHolder
import auth.Logout as LogoutRequest
import boost.BoostAddonList
import boost.BoostPurchaseResult
import com.alsabex.api.http.exception.BaseApiException
import com.alsabex.api.http.exception.TransportLevelException
import com.alsabex.api.model.account.PaymentType
import com.alsabex.api.model.account.SubscribeAction
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.core.controller.transport.TransportLayerException
import com.alsabex.selfcare.util.SingleSuccessResponseJsonArrayTransformer
import com.alsabex.selfcare.util.SingleSuccessResponseJsonTransformer
import com.alsabex.selfcare.util.subscribeWithRetry
import app.connection.ConnectionHandler
import app.core.DeviceIdProvider
import crash.CrashReporter
import transport.TransportResult as CommonEvent
import app.flags.LoginFlags
import app.transport.HttpTransportManager
import io.reactivex.disposables.Disposable
import app.listeners4.AccountApiHolder
import app.listeners4.ProfileApiHolder
import app.listeners4.PromotionsApiHolder
import app.listeners4.RefreshRunnable
import app.listeners4.SettingsApiHolder
import app.network2.UserServiceApi
import login.LoginPreference
import listener.UpdateListener as SecondaryListenerProxy
import listener.AccountEventListener as TransportListenerProxy
import java.net.URLEncoder
import java.util.HashMap

class TelcoRepositoryV4(
    val promotionsRepository: PromotionsApiHolder,
    roamingRepository: RoamingApiHolder,
    settingsV4Repository: SettingsApiHolder,
    profileV4Repository: ProfileApiHolder,
    val accountRepository: AccountApiHolder,
    val userService: UserServiceApi,
    val billsRepository: BillsRepository,
    commonEventTransportManager: ConnectionHandler,
    val loginPrefs: LoginPreference,
    val flags: LoginFlags,
) : HttpTransportManager {

    /**
     * Both listeners are read from the connection handler at construction; being var, they can be
     * swapped later, and each callback uses whichever is current when it fires.
     */
    var transportListenerProxy: TransportListenerProxy = commonEventTransportManager.primaryChannel
    var secondaryListenerProxy: SecondaryListenerProxy = commonEventTransportManager.observer


    override fun purchaseBoost(addonId: String?, freeId: String?, paymentType: PaymentType?, withFreeId: Boolean): Disposable {
        val fields = HashMap<String, String>()

        // The free id is only sent together with an addon id
        if (addonId != null && !addonId.isBlank()) {
            // The free id needs both the withFreeId flag and a non-blank value. For example,
            // addonId "abc", freeId "7" and withFreeId false send only id, action and payment.
            if (withFreeId && (freeId != null && !freeId.isBlank())) {
                fields["free_id"] = freeId
            }
            fields["id"] = URLEncoder.encode(addonId, "utf-8")
        }

        // action and payment are added whatever addonId is, so a blank addonId still sends a
        // request with just these two fields.
        fields["action"] = URLEncoder.encode(SubscribeAction.subscribe.toString(), "utf-8")
        fields["payment"] = URLEncoder.encode(paymentType.toString())
        val purchaseCall = accountRepository.accountApiV4.updateTopup(fields).compose(SingleSuccessResponseJsonTransformer.INSTANCE)


        // The first lambda receives the mapped purchase result, and the second receives the error.
        return purchaseCall.map(BoostPurchaseSetMapper).subscribeWithRetry(
            {
                val boostPurResult: BoostPurchaseResult = it
                // On success the result's code and redirect URL are passed through onError, with
                // true as the event's first argument.
                transportListenerProxy.onError(CommonEvent(true, boostPurResult.code, null), boostPurResult.redirectUrl)
            },
            {
                // Errors that are not a TransportLevelException become error code 0, an empty
                // title and a null message.
                val transportLevelException = it as? TransportLevelException
                val errorCode = transportLevelException?.errorCode ?: 0
                val errorTitle = transportLevelException?.errorTitle ?: ""
                var errorMessage: String? = null
                if (transportLevelException != null) {
                    errorMessage = transportLevelException.message
                }
                // A failure is reported with false and code -1, and the error details are wrapped
                // in a TransportLayerException.
                transportListenerProxy.onError(
                    CommonEvent(
                        false,
                        -1,
                        TransportLayerException(errorCode, 0, errorTitle, errorMessage, "", 0L, "", 0L, null, null)
                    ),
                    null
                )
            }
        )
    }

    override fun getBoostAvailableDetails(): Disposable {
        // An empty map is passed, so no filter is sent with the request.
        val getBoostAddonsCall = accountRepository.accountApiV4.getTopupAll(emptyMap())
            .compose(SingleSuccessResponseJsonArrayTransformer.INSTANCE)


        return getBoostAddonsCall.map(BoostAddonGetMapper).subscribeWithRetry(
            {
                val boostAddOns: BoostAddonList = it
                // On success the listener gets the default event and the addon list.
                transportListenerProxy.onBoosts(CommonEvent.DEFAULT, boostAddOns.addons)
            },
            {
                // Failures give a null list, and the event is built from the error cast to
                // BaseApiException, which is null for other error types.
                transportListenerProxy.onBoosts(CommonEvent.fromException(it as? BaseApiException), null)
            }
        )
    }

    override fun getPromoPurchaseRedirectUrl(addonId: String): Disposable {

        val promoRedirectCall = promotionsRepository.promotionsApi.getPaymentUrl(addonId)
            .compose(SingleSuccessResponseJsonTransformer.INSTANCE)

        return promoRedirectCall.map(PromoRedirectUrlMapper).subscribeWithRetry(
            {
                // The extracted redirect URL reaches the listener through onError, paired with the
                // default event.
                transportListenerProxy.onError(CommonEvent.DEFAULT, it)
            },
            {
                transportListenerProxy.onError(CommonEvent.fromException(it as? BaseApiException), null)
            }
        )
    }

    override fun getBillHistoryDetails(): Disposable {
        // The bills call comes back already mapped from BillsRepository, so no mapper or
        // transformer is applied here.
        return billsRepository.getBills().subscribeWithRetry(
            {
                transportListenerProxy.onBillHistory(CommonEvent.DEFAULT, it)
            },
            {
                transportListenerProxy.onBillHistory(CommonEvent.fromException(it as? BaseApiException), null)
            }
        )
    }

    override fun deactivate(): Disposable {
        // The device UUID is sent along with the stored user id in the logout request.
        val deviceUuid = DeviceIdProvider.getDeviceUuid(AmApplication.getAppContext(), "pk.com.onic")
        // The login flag chooses between the v4 logout endpoint and the legacy one; both take the
        // same request.
        return (if (flags.isLoginV4Enabled()) {
            userService.logout(LogoutRequest(loginPrefs.userId, deviceUuid))
        } else {
            userService.logoutLegacy(LogoutRequest(loginPrefs.userId, deviceUuid))
        }).subscribe(RefreshRunnable(this)) {
            // Logout failed: notify listeners and report the error
            secondaryListenerProxy.onUpdate()
            // The error is reported after the listener has been notified.
            CrashReporter.getInstance().report(it)
        }
    }
}
