/*
 * Declares one Retrofit GET that sends addonId as a query parameter and returns the raw response,
 * leaving status checks and body parsing to the caller.
 */
package app.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface PromotionsApi {

    @GET("promotions/payment/url/get")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getPaymentUrl(@Query("addonId") addonId: String): Single<Response<ResponseBody>>

}
