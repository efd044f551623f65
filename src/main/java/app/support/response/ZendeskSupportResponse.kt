/*
 * Gson model of a support reply: a status code plus a result that holds the created ticket's id
 * and URL.
 */
package app.support.response

import com.google.gson.annotations.SerializedName

internal data class ZendeskSupportResponse(
    @SerializedName("result") val result: Result,
    @SerializedName("code") val statusCode: Int
) {

  data class Result(
      @SerializedName("ticket_id") val ticketId: String,
      @SerializedName("ticket_url") val ticketUrl: String
  )
}
