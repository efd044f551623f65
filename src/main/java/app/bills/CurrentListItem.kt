/*
 * Row for one current bill with title, id, due date and status. Gson maps subtitle_suffix and
 * total onto its fields, and its id is the CURRENT_LIST_ITEM ordinal.
 */
package app.bills

import com.alsabex.selfcare.menu.BillsEnum
import com.google.gson.annotations.SerializedName
import money.Money

class CurrentListItem(
    val title: String,
    val billId: String,
    val dueDate: String,
    val status: String,
    @SerializedName("subtitle_suffix") val subtitleSuffix: String,
    @SerializedName("total") val total: Money
) : BillsItem {

    override val id: Int
        get() = BillsEnum.CURRENT_LIST_ITEM.ordinal
}
