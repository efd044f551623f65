package cdr

import com.google.gson.annotations.SerializedName as b_2

/**
 * Fields are mutable strings; isExpanded has no serialized key and starts false, so it holds only
 * view state.
 */
data class CdrReportList(
            @b_2("cost") var cost: String,
            @b_2("duration") var duration: String,
            @b_2("endtime") var endTime: String,
            @b_2("from") var from: String,
            @b_2("roamingcountry") var roamingCountry: String,
            @b_2("starttime") var startTime: String,
            @b_2("to") var to: String,
            @b_2("unit") var unit: String,
            @b_2("usagecategory") var usageCategory: String,
            @b_2("usagetype") var usageType: String,
            var isExpanded: Boolean = false
        )
