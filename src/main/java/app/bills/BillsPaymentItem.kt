/*
 * Wraps a timeline PaymentMethod as a bill row whose id is the BillsEnum PAYMENT_ITEM ordinal.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

data class BillsPaymentItem(
    val paymentType: BillsTimelineResponse.PaymentMethod
) : BillsItem {
    override val id: Int
        get() = BillsEnum.PAYMENT_ITEM.ordinal
}
