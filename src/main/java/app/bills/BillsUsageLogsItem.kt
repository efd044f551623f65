/*
 * Wraps one usage log entry as a bills item whose id is the USAGE_LOGS_ITEM ordinal.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

class BillsUsageLogsItem(val item: BillsTimelineResponse.UsageLogs): BillsItem {
    override val id: Int get() = BillsEnum.USAGE_LOGS_ITEM.ordinal
}
