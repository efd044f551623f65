/*
 * Gson model of the current bill, with amount, footer, header text and timeline bills, each null
 * when absent from JSON.
 */
package com.alsabex.selfcare.network.bills.data

import billing.payment.Footer
import com.google.gson.annotations.SerializedName
import money.Money

data class CurrentBill(
    @SerializedName("amount")
    val amount: Money? = null,

    @SerializedName("footer")
    val footer: Footer? = null,

    @SerializedName("header")
    val header: String? = null,

    @SerializedName("bills")
    val bills: List<BillsTimelineResponse.Bills>? = null
)
