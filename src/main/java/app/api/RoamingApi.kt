/*
 * Declares one Retrofit GET with no parameters that fetches the roaming rate country list as a
 * RoamingCountryListDTO wrapped in a Single.
 */
package app.api

import app.errors.ErrorClass
import com.alsabex.api.model.account.RoamingCountryListDTO
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface RoamingApi {

    @GET("telco_settings/settings/rates/countries")
    @Headers("VLI-Version: v1", "VLI-Localize: true", "VLI-Tenant: circles")
    @ErrorClass(errorClass = 3)
    fun getRoamingCountries(): Single<RoamingCountryListDTO>

}
