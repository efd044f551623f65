package app.help

import app.help2.HelpContactUsRequest
import app.helpcenter.ContactUsEnvelope
import app.helpcenter.ContactUsResp
import app.helpcenter.TicketRequest
import com.alsabex.selfcare.help.data.HelpResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Help tab content, contact-us page and support tickets from the operator's backend.
 */
interface UserHelpApi {

    @POST("help/content")
    fun getHelpContent(@Body body: HelpContactUsRequest): Single<HelpResponse>

    @POST("help/contact-us")
    fun getContactUs(@Body body: HelpContactUsRequest): Single<ContactUsResp>

    @GET("help/tickets")
    fun zendeskTickets(): Single<Response<ResponseBody>>

    @POST("help/tickets")
    fun createTicket(@Body request: TicketRequest): Single<ContactUsEnvelope>
}
