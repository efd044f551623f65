/*
 * Works on the bills screen through BillsDriver. One test taps a bill's PDF button and reads the
 * file handed to BillPDFViewActivity. The other emails a past bill after a confirmation dialog and
 * checks the mail the bills backend recorded. The backend is reset before each test, and the email
 * test counts the mails already recorded, so it reads only the one its own tap adds.
 */
package com.alsabex.selfcare.ui.bills

import android.net.Uri
import android.view.View
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.activity.BillPDFViewActivity
import com.alsabex.selfcare.ui.bills.BillsDriver.bills
import com.alsabex.selfcare.ui.bills.BillsDriver.billsScreen
import com.alsabex.selfcare.ui.bills.BillsDriver.dialogTexts
import com.alsabex.selfcare.ui.bills.BillsDriver.inBills
import com.alsabex.selfcare.ui.bills.BillsDriver.opened
import com.alsabex.selfcare.ui.bills.BillsDriver.tap
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R
import java.io.File

/** B3, B4: a bill's PDF opens in the PDF viewer; a past bill is emailed to the account's address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class BillDocumentsTest {

    /**
     * Resetting before each test keeps one test's bills and mails from reaching the next.
     */
    @Before
    fun freshBackend() = BillsDriver.bills.reset()

    @Test
    fun currentBillPdfOpensInTheViewer() {
        val (main, fragment) = billsScreen()
        inBills<View>(fragment, "INV-1001-2611", R.id.bill_history_list_item_bill_pdf_button_view).performClick()
        val (viewer, intent) = opened(main, BillPDFViewActivity::class.java)
        // The bill_file extra is a file URI. ISO-8859-1 maps every byte to one char, so the PDF's
        // bytes read back unchanged and its text can be matched.
        val pdf = File(Uri.parse(intent.getStringExtra("bill_file")).path!!).readText(Charsets.ISO_8859_1)
        // A PDF file starts with its version header.
        assertTrue(pdf.startsWith("%PDF-1.4"))
        // Tj draws a text string in a PDF content stream, so these checks match the text printed
        // on the bill.
        assertTrue(pdf.contains("(Bill INV-1001-2611 - November 2026) Tj"))
        assertTrue(pdf.contains("(Total: Rs 1849.00) Tj"))
        assertEquals("INV-1001-2611", intent.getStringExtra("bill_id"))
        assertTrue(!viewer.isFinishing)
    }

    @Test
    fun pastBillIsEmailedAfterTheUserConfirms() {
        // Counting first lets drop(sent) keep only the mails recorded after this test's tap.
        val sent = bills.emails().size
        val (main, fragment) = billsScreen()
        inBills<View>(fragment, "October 2026", R.id.intl_bill_history_send_email).performClick()
        val confirm = dialogTexts(main, "Email this bill")
        // Passing confirm.toString() as the message prints the dialog's texts if the check fails.
        assertTrue(confirm.toString(), confirm.contains("We will send this bill to ayesha@example.com?"))
        // Send is tapped inside the confirmation dialog's own view.
        tap(main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG)!!.requireView(), "Send")

        assertTrue(dialogTexts(main, "Bill sent").contains("Your bill is on its way to your email."))
        val mail = waitFor { bills.emails().drop(sent).firstOrNull() }!!
        assertEquals("INV-1001-2610", mail.get("bill").asString)
        assertEquals("ayesha@example.com", mail.get("to").asString)
        // Only the year and month are fixed; the day is not checked.
        assertTrue(mail.toString(), mail.get("date").asString.startsWith("2026-10-"))
    }
}
