/*
 * Declares the Retrofit endpoints for payment requests, add-on orders, subscription activation,
 * auto-renewal, transaction status and cancellation. Each returns an RxJava Single that emits one
 * response or an error. Every call sends a VLI-Version header fixed per endpoint, and each carries
 * an ErrorClass number. Most responses are parsed into models, but the transaction-status call
 * hands back the raw body.
 */
package subscription2

import com.alsabex.api.model.payment.PaymentRequestBody
import com.alsabex.api.model.payment.PaymentRequestResponse
import com.alsabex.api.model.subscription.AddonSubscriptionRequest
import com.alsabex.api.model.subscription.AddonUnSubscriptionResult
import com.alsabex.api.model.subscription.AutoRenewalSubscriptionRequest
import com.alsabex.api.model.subscription.OrderCreateResponse
import com.alsabex.api.model.subscription.SubscriptionActivationResponse
import com.alsabex.api.model.subscription.UnsubscriptionRequest

import io.reactivex.Single

import subscription.SubscriptionActivationRequest

import okhttp3.ResponseBody

import app.errors.ErrorClass

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionApi {

    @Headers("VLI-Version: v5")
    @POST("orders/payment_request")
    @ErrorClass(errorClass = 3)
    fun createPaymentRequest(@Body paymentRequest : PaymentRequestBody) : Single<PaymentRequestResponse>


    /**
     * Returns Single<Unit>, so callers learn only whether the PUT succeeded; subscriptionId fills
     * the subId path segment.
     */
    @Headers("VLI-Version: v2")
    @PUT("cxos-subscription/subscriptions/{subId}")
    @ErrorClass(errorClass = 3)
    fun updateAutoRenewal(@Path("subId") subscriptionId : String, @Body subscriptionRequest: AutoRenewalSubscriptionRequest) : Single<Unit>

    @Headers("VLI-Version: v3")
    @POST("orders")
    @ErrorClass(errorClass = 3)
    fun createAddonOrder(@Body subscriptionRequest: AddonSubscriptionRequest) : Single<OrderCreateResponse>

    @Headers("VLI-Version: v4")
    @POST("cxos-subscription/subscriptions/{subscriptionId}/activation")
    @ErrorClass(errorClass = 3)
    fun activateSubscription(@Path("subscriptionId") subscriptionId: String, @Body subscriptionRequest: SubscriptionActivationRequest): Single<SubscriptionActivationResponse>


    /**
     * The paymentId argument is sent as the core_transaction_id query parameter. The raw
     * ResponseBody is left for the caller to read and close.
     */
    @Headers("VLI-Version: v4")
    @GET("en_us-TELCO/telco/app/external/transaction/status")
    @ErrorClass(errorClass = 1)
    fun getTransactionStatus(@Query("core_transaction_id") paymentId : String) : Single<ResponseBody>

    /**
     * Unlike the other endpoints, this one also sends fixed localization and tenant headers
     * alongside its version.
     */
    @Headers("VLI-Version: v1","VLI-Localize: true", "VLI-Tenant: clx")
    @PUT("subscription/cancel")
    @ErrorClass(errorClass = 3)
    fun cancelSubscription(@Body subscriptionRequest: UnsubscriptionRequest): Single<AddonUnSubscriptionResult>
}
