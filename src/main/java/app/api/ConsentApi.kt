/*
 * Declares one Retrofit call that posts a ConsentRequest as the body. Single<Unit> reports only
 * success or failure and discards any response body.
 */
package app.api

import app.consent.ConsentRequest
import app.errors.ErrorClass
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ConsentApi {

    @POST("user/consent/submit")
    @Headers("VLI-Version: v5", "VLI-Localize: true",
        "VLI-Tenant: clx", "Quilt_App_Version: true", "VLI-Platform: true")
    @ErrorClass(errorClass = 1)
    fun submitConsent(@Body request: ConsentRequest): Single<Unit>
}
