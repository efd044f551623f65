/*
 * Wraps a timeline UpcomingBill as a bill row whose id is the BillsEnum UP_COMING_BILL_ITEM
 * ordinal.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

class UpcomingBillItem(
    val upcomingBill: BillsTimelineResponse.UpcomingBill
) : BillsItem {
    override val id: Int
        get() = BillsEnum.UP_COMING_BILL_ITEM.ordinal
}
