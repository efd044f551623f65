/*
 * Declares the Retrofit endpoints for CDR records, CDR config and an external request, returned as
 * RxJava streams. Each method carries Errors with errorClass 3 and the VLI-Version and
 * VLI-Localize headers, and the two GETs also send VLI-Tenant.
 */
package usagelogs

import app.errors.ErrorClass as Errors
import cdr.CdrConfigResponse
import cdr.CdrReportResponse
import com.alsabex.selfcare.v2.usagelogs.model.UsageLogsRequest
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface UsageLogsApi {
    @Errors(errorClass = 3)
    @GET("cdr/records")
    @Headers(
        "VLI-Version: v1",
        "VLI-Localize: true",
        "VLI-Tenant: clx",
    )
    /**
     * Retrofit URL-encodes cdrtype, start and end into query parameters, so any date or type
     * formatting has to be done by the caller.
     */
    fun getCdrRecords(
        @Query("cdrtype") cdrType:String,
        @Query("start") start:String,
        @Query("end")   end:String
    ): Observable<CdrReportResponse>

    @Errors(errorClass = 3)
    @Headers(
        "VLI-Version: v1",
        "VLI-Localize: true"
    )
    /**
     * Unlike the two GETs, this call sends no VLI-Tenant header and returns Single rather than
     * Observable.
     */
    @POST("cdr/external/request")
    fun postExternalRequest(@Body body: UsageLogsRequest): Single<Unit>

    @Errors(errorClass = 3)
    @GET("cdr/config")
    @Headers(
        "VLI-Version: v1",
        "VLI-Localize: true",
        "VLI-Tenant: clx",
    )
    /**
     * Takes no arguments, and the response body is parsed into CdrConfigResponse.
     */
    fun getCdrConfig(
    ): Observable<CdrConfigResponse>
}
