/*
 * Plain title row whose id is the BillsEnum HEADER_ITEM ordinal.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum

class HeaderItem(
    val title: String
) : BillsItem {
    override val id: Int
        get() = BillsEnum.HEADER_ITEM.ordinal
}
