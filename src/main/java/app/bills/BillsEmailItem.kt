/*
 * Wraps a timeline Email as a bill row whose id is the BillsEnum EMAIL_ITEM ordinal.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

data class BillsEmailItem(
    val email: BillsTimelineResponse.Email
) : BillsItem {
    override val id: Int
        get() = BillsEnum.EMAIL_ITEM.ordinal
}
