/*
 * Gson model mapping four string fields of a plan-switch cancellation reply by their serialized
 * names.
 */
package cancelmodel

import com.google.gson.annotations.SerializedName

data class CancelPlanSwitchResponse(
    @SerializedName("publishId")
    private var publishId: String,
    @SerializedName("scheduleId")
    private var scheduleId: String,
    @SerializedName("status")
    private var status: String,
    @SerializedName("traceId")
    private var traceId: String
)
