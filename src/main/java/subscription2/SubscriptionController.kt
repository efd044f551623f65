package subscription2

import com.alsabex.api.model.payment.PaymentRequestBody
import com.alsabex.api.model.subscription.AddonSubscriptionRequest
import com.alsabex.api.model.subscription.AutoRenewalSubscriptionRequest
import com.alsabex.api.model.subscription.UnsubscriptionRequest

/**
 * Product orders through the SubscriptionApi: placing an add-on order, requesting its payment,
 * reading the payment's transaction status, cancelling a subscription and switching auto-renewal.
 */
class SubscriptionController(val subscriptionApi: SubscriptionApi) {

    fun subscribe(request: AddonSubscriptionRequest) = subscriptionApi.createAddonOrder(request)

    fun payment(request: PaymentRequestBody) = subscriptionApi.createPaymentRequest(request)

    fun transactionStatus(transactionId: String) = subscriptionApi.getTransactionStatus(transactionId)

    fun unSubscribe(request: UnsubscriptionRequest) = subscriptionApi.cancelSubscription(request)

    fun enableDisableAutoRenew(subscriptionId: String, request: AutoRenewalSubscriptionRequest) =
        subscriptionApi.updateAutoRenewal(subscriptionId, request)
}
