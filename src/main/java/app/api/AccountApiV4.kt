/*
 * Declares Retrofit calls for top-up add-ons and for removing a customer's payment instrument,
 * each returning an RxJava Single. The two top-up calls return the raw response, so callers must
 * check the status and parse the body themselves.
 */
package app.api

import app.errors.ErrorClass
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface AccountApiV4 {

    @GET("account/addon/topup/all/get")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun getTopupAll(@QueryMap queries: Map<String, String>): Single<Response<ResponseBody>>

    /**
     * With encoded = true, Retrofit sends the map values as given, so callers must URL-encode them
     * beforehand.
     */
    @FormUrlEncoded
    @POST("account/topup/update/set")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun updateTopup(@FieldMap(encoded = true) params: Map<String, String>): Single<Response<ResponseBody>>

    @DELETE("customer/{customer-id}/instrument/{instrument_id}")
    @Headers("VLI-Version: v6")
    @ErrorClass(errorClass = 3)
    fun deleteInstrument(@Path("customer-id") customerId: String, @Path("instrument_id") instrumentId: String): Single<Unit>

}
