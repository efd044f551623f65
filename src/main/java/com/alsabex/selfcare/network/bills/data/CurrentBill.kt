package com.alsabex.selfcare.network.bills.data

import billing.payment.Footer
import com.google.gson.annotations.SerializedName as JsonKey
import money.Money

/**
 * Every field defaults to null, so missing JSON keys leave them unset.
 */
data class CurrentBill(
    @JsonKey("amount")
    val amount: Money? = null,

    @JsonKey("footer")
    val footer: Footer? = null,

    @JsonKey("header")
    val header: String? = null,

    @JsonKey("bills")
    val bills: List<BillsTimelineResponse.Bills>? = null
)
