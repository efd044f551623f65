/*
 * Wraps a timeline FirstBillInfo as a bill row whose id is the BillsEnum FIRST_BILL_ITEM ordinal.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

class FirstBillItem(
    val firstBill: BillsTimelineResponse.FirstBillInfo
) : BillsItem {
    override val id: Int
        get() = BillsEnum.FIRST_BILL_ITEM.ordinal
}
