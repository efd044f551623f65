/*
 * A BillsItem wrapping styled text whose id is always the ordinal of BillsEnum.SUSPENSION_ITEM.
 */
package valledex

import android.text.SpannableString
import app.bills.BillsItem
import com.alsabex.selfcare.menu.BillsEnum

class ValleDexItem(val text: SpannableString) : BillsItem {
    override fun getId(): Int {
        return BillsEnum.SUSPENSION_ITEM.ordinal
    }
}
