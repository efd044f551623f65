package com.alsabex.selfcare.ui.bills

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.bills.BillsDriver.alertTexts
import com.alsabex.selfcare.ui.bills.BillsDriver.bills
import com.alsabex.selfcare.ui.bills.BillsDriver.billsScreen
import com.alsabex.selfcare.ui.bills.BillsDriver.dialogTexts
import com.alsabex.selfcare.ui.bills.BillsDriver.finishWithResult
import com.alsabex.selfcare.ui.bills.BillsDriver.inBills
import com.alsabex.selfcare.ui.bills.BillsDriver.layOut
import com.alsabex.selfcare.ui.bills.BillsDriver.opened
import com.alsabex.selfcare.ui.bills.BillsDriver.popupTexts
import com.alsabex.selfcare.ui.bills.BillsDriver.signedIn
import com.alsabex.selfcare.ui.bills.BillsDriver.tap
import com.alsabex.selfcare.ui.bills.BillsDriver.tapDashboardTile
import com.alsabex.selfcare.ui.dialog.CurrentBillPayDialog
import com.alsabex.selfcare.ui.dialog.CustomDialog
import com.alsabex.selfcare.ui.dialog.PayOutstandingBillsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.com.onic.R

/** B5–B8: paying bills. The stand-in takes no payment: each attempt reaches it and is refused, and the app says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class BillPaymentsTest {

    /**
     * Without this reset, markPaid and reachCreditCap from earlier tests would change which bills
     * and tiles appear here.
     */
    @Before
    fun freshBackend() = BillsDriver.bills.reset()

    @Test
    fun payingTheCurrentBillIsRefusedAndTheUserIsTold() {
        // A baseline, so the assertion below checks for exactly one new attempt and not an
        // absolute count.
        val attempts = bills.paymentAttempts("u-1001")
        val (main, fragment) = billsScreen()
        inBills<View>(fragment, "Please pay by 20 Dec 2026.", R.id.pay_now).performClick()
        val (dialog, started) = opened(main, CurrentBillPayDialog::class.java)
        val shown = texts(dialog.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Pay current bill", "Rs1,849.00", "The amount will be charged to your card VISA **** 4242.")))

        dialog.findViewById<View>(R.id.btn_done).performClick()
        // The dialog sets result code 1907 once the pay request has gone out; the wait lasts until
        // that code is there.
        waitFor { shadowOf(dialog).resultCode.takeIf { it == 1907 } }
        assertEquals(attempts + 1, bills.paymentAttempts("u-1001"))
        assertTrue("the pay dialog closes with its result", dialog.isFinishing)
        finishWithResult(main, started, dialog)

        // The failure dialog only opens after main has handled the pay dialog's result.
        val (failure, _) = opened(main, CustomDialog::class.java)
        val failureTexts = texts(failure.window.decorView)
        assertTrue(failureTexts.toString(), failureTexts.containsAll(listOf("Payment not completed", "Your payment could not be processed. Please try again later.")))

        // The user leaves the bills and opens them again: the timeline tells of the failed payment.
        failure.finish()
        main.onBackPressedDispatcher.onBackPressed()
        // The screen is only reopened once the old bills fragment has gone; otherwise find could
        // return the old one.
        waitFor { true.takeIf { find(main, IntlBillFragment::class.java) == null } }
        main.openDeepLink("bills", null, null)
        assertTrue(waitFor {
            // The !== check rules out the first fragment, and the item count makes sure the
            // timeline has loaded before its texts are read.
            find(main, IntlBillFragment::class.java)?.takeIf { it !== fragment && (it.adapter?.itemCount ?: 0) > 0 }
                ?.let { BillsDriver.screenTexts(it) }?.takeIf { it.contains("Your last payment did not go through.") }
        } != null)
    }

    @Test
    fun outstandingBillsArePaidOneByOne() {
        val attempts = bills.paymentAttempts("u-1001")
        val (main, fragment) = billsScreen()
        inBills<View>(fragment, "Outstanding bills", R.id.btn_pay_now).performClick()
        val (dialog, _) = opened(main, PayOutstandingBillsDialog::class.java)
        val list = waitFor { dialog.recyclerView.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        // The list's children only exist after a layout pass, and childCount is zero until then.
        layOut(list)
        val rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }
        assertTrue(rows.toString(), rows.any { it.contains("October 2026") } && rows.any { it.contains("November 2026") })
        // Only October and November may be listed as outstanding; September must not be among the
        // rows.
        assertTrue(rows.none { it.contains("September 2026") })

        val october = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("October 2026") }
        october.findViewById<TextView>(R.id.dialog_paynow_creditcap_listitem_pay_button).performClick()
        waitFor { (bills.paymentAttempts("u-1001") > attempts).takeIf { it } }
        alertTexts("Payment not completed")
        // Closed after the refusal, the dialog tells the bills that nothing was paid.
        dialog.findViewById<View>(R.id.close_button).performClick()
        // RESULT_CANCELED tells the caller that nothing was paid.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).resultCode)
    }

    @Test
    fun dashboardPopupPaysOutstandingBills() {
        val attempts = bills.paymentAttempts("u-1001")
        val main = signedIn()
        tapDashboardTile(main, "You have a payment due")
        val sheet = dialogTexts(main, "Pay your outstanding bills")
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Rs 1720.00", "These past bills are not paid yet.")))
        // The !! fails the test if the outstanding-bills sheet was not added under that tag.
        tap(main.supportFragmentManager.findFragmentByTag("OutstandingBillFragment")!!.requireView(), "Pay now")

        assertTrue(popupTexts(main).contains("Payment not completed"))
        assertEquals(attempts + 1, bills.paymentAttempts("u-1001"))
    }

    @Test
    fun creditCapPaymentAsksForConfirmationThenIsRefused() {
        // The cap changes the backend for this account; the finally block settles it even when an
        // assertion fails.
        bills.reachCreditCap("u-1001", 2450.0)
        try {
            val attempts = bills.paymentAttempts("u-1001")
            val (main, fragment) = billsScreen()
            inBills<View>(fragment, "Credit cap reached", R.id.btn_pay_now).performClick()
            val (confirm, _) = opened(main, CustomDialog::class.java)
            // The amount 2450.0 is shown as "Rs2450.00" in the confirmation text.
            assertTrue(texts(confirm.window.decorView).toString(), texts(confirm.window.decorView).any { it.contains("Rs2450.00") })
            confirm.findViewById<View>(R.id.dialog_button).performClick()
            waitFor { (bills.paymentAttempts("u-1001") > attempts).takeIf { it } }
            // The credit-cap path reports the refusal as "Something went wrong", not as "Payment
            // not completed".
            alertTexts("Something went wrong")
        } finally {
            bills.settleCreditCap("u-1001")
        }
    }

    @Test
    fun dashboardCreditCapPopupLoadsTheAmountAndPaysIt() {
        // With this invoice paid and the cap reached, the due tile is expected to open the
        // credit-cap sheet, not the outstanding-bills sheet.
        bills.markPaid("u-1001", "INV-1001-2610")
        bills.reachCreditCap("u-1001", 2450.0)
        val attempts = bills.paymentAttempts("u-1001")
        val main = signedIn()
        tapDashboardTile(main, "You have a payment due")
        val sheet = dialogTexts(main, "Rs2450.00")
        assertTrue(sheet.toString(), sheet.contains("Pay your credit-cap balance"))
        tap(main.supportFragmentManager.findFragmentByTag("CreditCapFragment")!!.requireView(), "Pay now")

        assertTrue(popupTexts(main).contains("Payment not completed"))
        assertEquals(attempts + 1, bills.paymentAttempts("u-1001"))
    }

    @Test
    fun billsTheBackendTookShowAsPaidWithNothingToPay() {
        // Both invoices are marked paid, so the current bill shows Rs0.00 and no payment action
        // may show.
        bills.markPaid("u-1001", "INV-1001-2611")
        bills.markPaid("u-1001", "INV-1001-2610")
        val (_, fragment) = billsScreen()
        val texts = BillsDriver.screenTexts(fragment)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your current bill is paid.", "Rs0.00")))
        // Each missing label is checked on its own, and the failure message names it.
        listOf("Pay now", "Pay at a shop", "Outstanding bills").forEach { assertTrue("$it in $texts", !texts.contains(it)) }
    }
}
