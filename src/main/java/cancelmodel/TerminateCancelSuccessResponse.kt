/*
 * Gson model that reads traceId and publishId from a JSON response.
 */
package cancelmodel

import com.google.gson.annotations.SerializedName

data class TerminateCancelSuccessResponse(
    @SerializedName("traceId")
    private var traceId: String,
    @SerializedName("publishId")
    private var publishId: String
)
