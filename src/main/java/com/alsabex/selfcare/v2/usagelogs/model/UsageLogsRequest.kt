/*
 * Defines the JSON body of a usage-logs request, plus an enum that ties each usage category to a
 * string resource id.
 */
package com.alsabex.selfcare.v2.usagelogs.model

import com.google.gson.annotations.SerializedName
import pk.com.onic.R

/**
 * Gson writes startDate, endDate and usageType under the JSON keys start, end and type.
 */
data class UsageLogsRequest(
        @SerializedName("msisdn") val msisdn: String,
        @SerializedName("start") val startDate: Long,
        @SerializedName("end") val endDate: Long,
        @SerializedName("type") val usageType: String
) {
    /**
     * Usage types
     */
    enum class UsageType(private val label: Int) {
        VOICE(R.string.usage_logs_voice),
        DATA(R.string.usage_logs_data_only),
        SMS(R.string.usage_logs_sms_only),
        MMS(R.string.usage_logs_mms);

        companion object
    }
}
