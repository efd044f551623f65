/*
 * Retrofit declaration of the bills endpoints, each returning a single-shot RxJava Single and
 * carrying the same ErrorClass marker. Reads (timeline, summary, PDF, CVS) are GETs, actions
 * (payment, email, carrier toggle) are POSTs, and the auto-debit change is a PUT.
 */
package app.bills

import app.errors.ErrorClass
import billing.AccountSummary
import billing.payment.AutoDebitRequest
import billing.payment.AutoDebitResponse
import billing.payment.BillPaymentRequest
import billing.payment.BillPaymentResponse
import billing.payment.BillPdfResponse
import billing.payment.CvsResponse
import billing.payment.EmailResendRequest
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Bills endpoints of the backend: the bills timeline, the account summary with past invoices and
 * the credit cap, paying bills, a bill's PDF, emailing a bill, auto-debit, the carrier billing (AU
 * service) toggle and the CVS payment page.
 */
interface BillsApi {

    /**
     * Timeline, payment, carrier toggle and CVS also send the localize header; summary, PDF, email
     * and auto-debit send only the version header.
     */
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @GET("bills/timeline")
    @ErrorClass(errorClass = 3)
    fun getBillsTimeline(): Single<BillsTimelineResponse>

    @Headers("VLI-Version: v1")
    @GET("bills/summary")
    @ErrorClass(errorClass = 3)
    fun getAccountSummary(): Single<AccountSummary>

    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @POST("bills/payment")
    @ErrorClass(errorClass = 3)
    fun payBills(@Body request: BillPaymentRequest): Single<BillPaymentResponse>

    /**
     * Retrofit URL-encodes billId into the path, so billId "A 1" requests bills/A%201/pdf.
     */
    @Headers("VLI-Version: v1")
    @GET("bills/{bill_id}/pdf")
    @ErrorClass(errorClass = 3)
    fun getBillPdf(@Path("bill_id") billId: String): Single<BillPdfResponse>

    @Headers("VLI-Version: v1")
    @POST("bills/email")
    @ErrorClass(errorClass = 3)
    fun emailBill(@Body request: EmailResendRequest): Single<BillResendReponse>

    @Headers("VLI-Version: v1")
    @PUT("bills/auto_debit")
    @ErrorClass(errorClass = 3)
    fun updateAutoDebit(@Body request: AutoDebitRequest): Single<AutoDebitResponse>

    /**
     * The body is typed Any, so whatever object the caller passes is serialized by the configured
     * converter, and the reply is a generic Action.
     */
    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @POST("bills/au_service/toggle")
    @ErrorClass(errorClass = 3)
    fun toggleCarrierBilling(@Body body: Any): Single<Action>

    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @GET("bills/cvs")
    @ErrorClass(errorClass = 3)
    fun getCvs(): Single<CvsResponse>
}
