/*
 * Declares one Retrofit DELETE for a deactivated payment instrument, with the id placed in the
 * path. Single<Unit> signals only success or failure.
 */
package app.api

import app.errors.ErrorClass
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.Path

interface DeactivatedInstrumentApi {

    @DELETE("deactivated-payment-instruments/{id}")
    @Headers("VLI-Version: v4", "VLI-Localize: true")
    @ErrorClass(errorClass = 1)
    fun deleteDeactivatedInstrument(@Path("id") id: String): Single<Unit>

}
