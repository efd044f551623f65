/*
 * Wraps an AUServicesStatus as a bill row whose id is the BillsEnum AU_SERVICE_ITEM ordinal.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

data class BillsAUServiceItem(
    val auServices: BillsTimelineResponse.AUServicesStatus
) : BillsItem {
    override val id: Int
        get() = BillsEnum.AU_SERVICE_ITEM.ordinal
}
