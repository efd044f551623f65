/*
 * A bills row; the secondary constructor maps a pending bill's fields across.
 */
package billitems

import app.bills.BillsItem
import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.menu.BillsEnum
import com.alsabex.selfcare.network.bills.data.BillsTimelineResponse

/**
 * Bills row for a bill whose payment is still pending; the three button texts are the payment
 * options the timeline offers (card, add card, CVS), each null when not offered.
 */
class PendingBillItem(
    val title: String?,
    val message: String?,
    val footer: String?,
    val primaryText: String?,
    val secondaryText: String?,
    val tertiaryText: String?,
    val helpAction: Action?,
    val cvsAction: Action?
) : BillsItem {
    /**
     * The enum ordinal is the same for every pending bill, so it marks the row type, not one bill.
     */
    override val id: Int
        get() = BillsEnum.PENDING_BILL_ITEM.ordinal

    /**
     * Each path is null-safe, so a missing block leaves its fields null; tertiaryText and
     * cvsAction both come from the cvs option.
     */
    constructor(bill: BillsTimelineResponse.PendingBill) : this(
        bill.header,
        bill.message,
        bill.billDetails?.title,
        bill.paymentOptions?.creditCard?.title,
        bill.paymentOptions?.addCreditCard?.title,
        bill.paymentOptions?.cvs?.title,
        bill.helpButton?.action,
        bill.paymentOptions?.cvs?.action
    )
}
