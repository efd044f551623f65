/*
 * Retrofit call that fetches a customer's member details as a raw response body, with the version
 * header and the customer id in the path.
 */
package app.loyalty2

import app.errors.ErrorClass
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface LoyaltyApi {

  @Headers("VLI-Version: v1")
  @GET("loyalty/member-details/{custId}")
  @ErrorClass(errorClass = 1)
  fun getMemberDetails(@Path("custId") customerId: String): Single<ResponseBody>
}
