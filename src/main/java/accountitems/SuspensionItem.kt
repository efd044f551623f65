/*
 * Bills row carrying an optional message; its id follows the ordinal of BillsEnum.SUSPENSION_ITEM,
 * so reordering that enum changes it.
 */
package accountitems

import app.bills.BillsItem
import com.alsabex.selfcare.menu.BillsEnum

/**
 * Bills row telling that the account is suspended.
 */
class SuspensionItem(val message: String?) : BillsItem {
    override val id: Int
        get() = BillsEnum.SUSPENSION_ITEM.ordinal
}
