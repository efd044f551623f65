/*
 * Wraps a list of past timeline Bills as one row whose id is the HISTORY_LIST_ITEM ordinal.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

data class BillsHistoryItem(
    val history: List<BillsTimelineResponse.Bills>
) : BillsItem {
    override val id: Int
        get() = BillsEnum.HISTORY_LIST_ITEM.ordinal
}
