/*
 * One CDR row as Gson reads it, with every server value kept as a string; all fields are var, so a
 * row can be edited in place.
 */
package cdr

import com.google.gson.annotations.SerializedName

data class CdrReportList(
            @SerializedName("cost") var cost: String,
            @SerializedName("duration") var duration: String,
            @SerializedName("endtime") var endTime: String,
            @SerializedName("from") var from: String,
            @SerializedName("roamingcountry") var roamingCountry: String,
            @SerializedName("starttime") var startTime: String,
            @SerializedName("to") var to: String,
            @SerializedName("unit") var unit: String,
            @SerializedName("usagecategory") var usageCategory: String,
            @SerializedName("usagetype") var usageType: String,
            var isExpanded: Boolean = false
        )
