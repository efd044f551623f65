/*
 * Each method starts one request and returns at once with its Disposable; results come through the
 * listeners, and the Disposable lets a caller stop the request.
 */
package app.transport

import com.alsabex.api.model.account.PaymentType
import io.reactivex.disposables.Disposable

/**
 * Account requests whose results go to the transport listeners; each call returns its Disposable.
 */
interface HttpTransportManager {
    fun purchaseBoost(addonId: String?, freeId: String?, paymentType: PaymentType?, withFreeId: Boolean): Disposable
    fun getBoostAvailableDetails(): Disposable
    fun getPromoPurchaseRedirectUrl(addonId: String): Disposable
    fun getBillHistoryDetails(): Disposable
    fun deactivate(): Disposable
}
