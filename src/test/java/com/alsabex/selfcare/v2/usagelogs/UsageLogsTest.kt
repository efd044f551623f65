/*
 * Opens the usage logs form by deep link against the reset bills backend and picks the second
 * usage type. It then checks the records on the confirmation screen. Last, it confirms the email
 * dialog and checks that the backend got a mail of type voice.
 */
package com.alsabex.selfcare.v2.usagelogs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.bills.BillsDriver
import com.alsabex.selfcare.ui.bills.BillsDriver.bills
import com.alsabex.selfcare.ui.bills.BillsDriver.dialogTexts
import com.alsabex.selfcare.ui.bills.BillsDriver.layOut
import com.alsabex.selfcare.ui.bills.BillsDriver.signedIn
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsConfirmationFragment
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R

/** B13: call records of one type over the last month, then emailed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class UsageLogsTest {

    @Before
    fun freshBackend() = BillsDriver.bills.reset()

    @Test
    fun voiceRecordsOfTheLastMonthAreShownAndEmailed() {
        // Emails already recorded are counted, so drop(sent) sees only the mail this test causes.
        val sent = bills.emails().size
        val main = signedIn()
        main.openDeepLink("usage-logs", null, null)
        // Waits for more than one spinner entry, so position 1 exists when it is selected.
        val form = waitFor { find(main, UsageLogsFragment::class.java)?.takeIf { (it.usageTypeSpinner.adapter?.count ?: 0) > 1 } }!!
        form.usageTypeSpinner.setSelection(1)
        // takeIf turns a disabled button into null, so waitFor keeps waiting until the selection
        // enables it.
        waitFor { form.binding.button.isEnabled.takeIf { it } }
        form.binding.button.performClick()

        val confirmation = waitFor { find(main, UsageLogsConfirmationFragment::class.java) }!!
        val records = waitFor { confirmation.binding.recycleviewUsage.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }!!
        val shown = texts(layOut(records))
        println("[usage-logs] $shown")
        // The two local calls of the last month; the international call 45 days ago is outside the range.
        assertEquals(2, records.adapter!!.itemCount)
        assertTrue(shown.toString(), shown.any { it.contains("3214567890") } || shown.any { it.contains("185") })

        confirmation.binding.button.performClick()
        dialogTexts(main, "Email call records")
        // The email dialog is found by CommonDialog.TAG and confirmed with its positive button.
        main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG)!!.requireView().findViewById<View>(R.id.btnPositive).performClick()
        assertTrue(dialogTexts(main, "Your call records are on their way to your email.").isNotEmpty())
        val mail = waitFor { bills.emails().drop(sent).firstOrNull() }!!
        // The type chosen at position 1 reaches the backend as voice.
        assertEquals("voice", mail.get("type").asString)
    }
}
