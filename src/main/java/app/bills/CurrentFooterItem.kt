/*
 * Footer row wrapping a FooterDataHolder, with the CURRENT_FOOTER_ITEM ordinal as its id. The
 * holder groups HTML and footer texts, bill date, bill and card ids, a popup title and a Money
 * amount, with optional button texts, cvs text and a cvs action that defaults to null.
 */
package app.bills

import com.alsabex.api.model.common.Action
import com.alsabex.selfcare.menu.BillsEnum
import money.Money

class CurrentFooterItem(
    val footer: FooterDataHolder
) : BillsItem {
    override val id: Int
        get() = BillsEnum.CURRENT_FOOTER_ITEM.ordinal

    data class FooterDataHolder(
        val htmlText: String,
        val creditCardButtontext: String?,
        val addCreditCardButtontext: String?,
        val billDate: String,
        val billId: String,
        val cardId: String,
        val popupTitle: String,
        val amount: Money,
        val footerText: String,
        val cvsText: String?,
        val cvsAction: Action? = null,
    )
}
