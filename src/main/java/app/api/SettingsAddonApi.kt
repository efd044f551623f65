/*
 * Declares one Retrofit POST whose result is a raw Response, so non-2xx replies arrive as values
 * and only transport failures become Single errors.
 */
package app.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit service for the add-on settings: the auto-boost limit (0 turns auto-boost off).
 */
interface SettingsAddonApi {

    @POST("settings/autoboost/limit")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    fun updateAutoBoostLimit(@Body body: Map<String, Int>): Single<Response<ResponseBody>>
}
