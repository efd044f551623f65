/*
 * Fills a shared dialog config that asks whether to resend a bill by email, taking its message
 * text from the caller and handing the buttons to a callback that holds the bills fragment.
 */
package com.alsabex.selfcare.ui.bills

import app.adapters.IntlBillDialogCallback
import android.text.SpannableString
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.dialogs.CommonDialog.Companion.CommonDialogConfig

internal class BillEmailRequestConfigurer(
    private val dialogMessage: SpannableString,
    private val fragment: IntlBillFragment
) : (CommonDialogConfig) -> Unit {
    override fun invoke(config: CommonDialogConfig) {
        config.apply {
            title = getString("resnd_bill_dialog_title")
            message = dialogMessage
            positiveText = getString("resnd_bill_btn_positive")
            negativeText = getString("resnd_bill_btn_negative")
            callback = IntlBillDialogCallback(fragment)
        }
    }
}
