/*
 * Wraps timeline InstantCharges as a bill row whose id is the BillsEnum INSTANT_CHARGE_ITEM
 * ordinal.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

class InstantChargeItem(
    val instantCharge: BillsTimelineResponse.InstantCharges
) : BillsItem {
    override val id: Int
        get() = BillsEnum.INSTANT_CHARGE_ITEM.ordinal
}
