/*
 * Retrofit endpoints that cancel an order's plan switch (PUT, VLI-Version v2) and an account
 * termination (PATCH, v1), each returning an RxJava Observable of the typed response.
 */
package order.api

import app.errors.ErrorClass
import cancelmodel.CancelPlanSwitchResponse as PlanSwitchCancelResponse
import cancelmodel.TerminateCancelRequest as TerminationCancelRequest
import cancelmodel.TerminateCancelSuccessResponse as TerminationCancelResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path

interface OrderCancelApi {

    @PUT("cxos-oms/orders/{order_ref}/plan_switch/cancel")
    @Headers("VLI-Version: v2", "VLI-Localize: true", "VLI-Tenant: clx")
    @ErrorClass
    fun cancelPlanSwitch(
        @Path("order_ref") order_ref: String,
        @Body planSwitch: Map<String, @JvmSuppressWildcards Any>
    ): Observable<PlanSwitchCancelResponse>

    @PATCH("account-workflows/terminate/cancel")
    @Headers("VLI-Version: v1", "VLI-Localize: true", "VLI-Tenant: clx")
    @ErrorClass
    fun cancelAccountTermination(
        @Body body: TerminationCancelRequest
    ): Observable<TerminationCancelResponse>
}
