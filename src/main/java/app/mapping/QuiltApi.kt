/*
 * Declares Retrofit endpoints under quilt/ that return RxJava Observables. There are two page
 * lookups and two settings lookups. Every method sends the fixed VLI-Version and VLI-Prefix
 * headers. Only the two page methods also send Quilt_App_Version.
 */
package app.mapping

import app.errors.ErrorClass
import app.model.ReferralOptions
import app.model.ZendeskEmailAggregation
import io.reactivex.Observable
import com.alsabex.quilt.repo.model.QuiltResponseV2
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit service declaration.
 */
interface QuiltApi {

    @GET("quilt/page/{page}")
    @Headers(
        "VLI-Version: v1",
        "VLI-Prefix: /api",
        "Quilt_App_Version: true")
    /**
     * The {page} path segment is filled from page. The headers and query maps are added per call
     * on top of the fixed headers.
     */
    fun getPage(@Path("page") page: String,
                @HeaderMap headers: Map<String, String>,
                @QueryMap queryMap: Map<String, String>):
            Observable<QuiltResponseV2>

    @GET("quilt/page/buyplan")
    @Headers(
        "VLI-Version: v1",
        "VLI-Prefix: /api",
        "Quilt_App_Version: true")
    /**
     * id and locale go out as the "id" and "loc" query parameters, as in
     * quilt/page/buyplan?id=a&loc=b.
     */
    fun getBuyPlan(@Query(value = "id") id: String,
                   @Query(value = "loc") locale: String):
            Observable<QuiltResponseV2>

    @ErrorClass(errorClass = 3)
    @GET("quilt/settings/zendesk-email-aggregation")
    @Headers(
        "VLI-Version: v1",
        "VLI-Prefix: /api")
    fun getZendeskEmailAggregation():
            Observable<ZendeskEmailAggregation>

    @ErrorClass(errorClass = 3)
    @GET("quilt/settings/referral-options")
    @Headers(
        "VLI-Version: v1",
        "VLI-Prefix: /api")
    fun getReferralOptions():
            Observable<ReferralOptions>
}
