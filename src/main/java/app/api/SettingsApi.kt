/*
 * Declares Retrofit calls that post settings changes. Both telco calls send an untyped map body to
 * the same endpoint with the same fixed headers, and the first also attaches three per-call
 * headers. The option call takes a typed request and returns the raw response.
 */
package app.api

import app.errors.ErrorClass
import com.alsabex.api.model.settings.SettingsUpdateResponse
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import settings.SettingsOptionRequest

/**
 * Stops Kotlin from emitting wildcard generics such as Map<String, ? extends Object>, so the body
 * converter sees plain types.
 */
@JvmSuppressWildcards
interface SettingsApi {

    @POST("telco_settings/settings")
    @Headers("VLI-Version: v1", "VLI-Localize: true", "VLI-Tenant: clx")
    @ErrorClass(errorClass = 3)
    fun updateTelcoSettings(@Header("X-Security-Control") securityControl: String,
                            @Header("OTT-Request-Id") ottRequestId: String,
                            @Header("OTT") ott: String,
                            @Body body: Map<String, Any?>): Observable<SettingsUpdateResponse>

    @POST("telco_settings/settings")
    @Headers("VLI-Version: v1", "VLI-Localize: true", "VLI-Tenant: clx")
    @ErrorClass(errorClass = 3)
    fun updateSettings(@Body body: Map<String, Any?>): Observable<SettingsUpdateResponse>

    @POST("settings/option/set")
    @Headers("VLI-Version: v4", "VLI-Localize: true", "Content-Type: application/json")
    fun updateSettingsOption(@Body body: SettingsOptionRequest): Single<Response<ResponseBody>>
}
