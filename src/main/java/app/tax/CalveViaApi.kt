/*
 * Retrofit declarations; each call is a Single that emits one response or one error, and the year
 * is put into the path as given.
 */
package app.tax

import app.errors.ErrorClass
import com.alsabex.selfcare.v2.tax.models.TaxCertificateResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

/**
 * Tax certificates of the account: the list of certificates (one per tax year), emailing one to
 * the account's address, and one certificate's PDF. The last two answer a body that is read as it is (the
 * envelope or the PDF's bytes), so the envelope converter is not asked for them.
 */
interface CalveViaApi {

    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @GET("tax/certificates")
    @ErrorClass(errorClass = 3)
    fun getReports(): Single<TaxCertificateResponse>

    @Headers("VLI-Version: v1", "VLI-Localize: true")
    @POST("tax/certificates/{year}/email")
    fun sendEmail(@Path("year") year: String): Single<ResponseBody>

    @Streaming
    @Headers("VLI-Version: v1")
    @GET("tax/certificates/{year}/pdf")
    fun downloadPdf(@Path("year") year: String): Single<ResponseBody>
}
