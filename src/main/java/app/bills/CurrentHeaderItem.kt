/*
 * Header row with heading text and a Money total, using the CURRENT_HEADER_ITEM ordinal as its id.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum
import money.Money

class CurrentHeaderItem(
    val headerText: String,
    val total: Money,
) : BillsItem {

    override val id: Int
        get() = BillsEnum.CURRENT_HEADER_ITEM.ordinal
}
