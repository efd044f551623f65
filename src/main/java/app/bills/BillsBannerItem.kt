/*
 * Wraps a timeline Banner as a bill row whose id is the BillsEnum BANNER_ITEM ordinal.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

data class BillsBannerItem(
    val bannerItem: BillsTimelineResponse.Banner
) : BillsItem {
    override val id: Int
        get() = BillsEnum.BANNER_ITEM.ordinal
}
