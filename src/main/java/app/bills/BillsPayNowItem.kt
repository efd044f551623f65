/*
 * Pay-now row with an optional action, title, message and amount, a credit cap flag and required
 * button text; its id is the PAY_NOW_ITEM ordinal.
 */
package app.bills

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.menu.BillsEnum

data class BillsPayNowItem(
    val action: Action?,
    val title: String?,
    val message: String?,
    val amount: String?,
    val isCreditCapBill: Boolean,
    val positiveButtonText: String
) : BillsItem {
    override val id: Int
        get() = BillsEnum.PAY_NOW_ITEM.ordinal
}
