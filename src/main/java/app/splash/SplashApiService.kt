/*
 * Declares the Retrofit call for the global configuration; as a Maybe, it ends in a value, an
 * error, or completion with no value.
 */
package app.splash

import app.errors.ErrorClass
import config2.GlobalConfigJsonResponse
import io.reactivex.Maybe
import retrofit2.http.GET
import retrofit2.http.Headers

/**
 * The country configuration the app starts with: currency, date and time formats, number rules.
 */
interface SplashApiService {
    @ErrorClass
    @Headers("VLI-Version: v1", "VLI-Localize: true", "VLI-Tenant: clx")
    @GET("/config/global")
    fun fetchGlobalConfig(): Maybe<GlobalConfigJsonResponse>
}
