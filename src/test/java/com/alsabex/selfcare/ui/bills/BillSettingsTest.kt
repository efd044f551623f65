/*
 * Tests that the bills screen's switches change the subscriber's settings on the test server and
 * that its links open the right pages. Each switch test reads the server value first, taps the
 * row's control, and expects the opposite value both on the server and on screen. The link test
 * taps visible texts in the timeline and checks the started activity, its URL extra, or the
 * fragment that opens.
 */
package com.alsabex.selfcare.ui.bills

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.bills.BillsDriver.bills
import com.alsabex.selfcare.ui.bills.BillsDriver.billsScreen
import com.alsabex.selfcare.ui.bills.BillsDriver.inBills
import com.alsabex.selfcare.ui.bills.BillsDriver.popupTexts
import com.alsabex.selfcare.ui.bills.BillsDriver.tap
import com.alsabex.selfcare.util.webview.WebViewActivity
import com.alsabex.selfcare.v2.usagelogs.view.UsageLogsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.com.onic.R

/** B9–B11: auto-debit and carrier billing switches, and the links of the bills screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class BillSettingsTest {

    /**
     * A fresh backend gives each test the same starting switch values, so a flip in one test is
     * not undone by the next.
     */
    @Before
    fun freshBackend() = BillsDriver.bills.reset()

    @Test
    fun autoDebitIsSwitchedOnTheServer() {
        val before = bills.autoDebit("u-1001")
        val (_, fragment) = billsScreen()
        // The tap lands on the row's button layout rather than on the switch itself; the row is
        // found by its title.
        inBills<View>(fragment, "Pay bills automatically", R.id.button_layout).performClick()
        // The server changes first; the switch on screen is checked only once the server has the
        // new value.
        waitFor { (bills.autoDebit("u-1001") != before).takeIf { it } }
        // The switch is read again on each try, because the timeline may rebind its row after the
        // change.
        val switch = waitFor { inBills<SwitchCompat>(fragment, "Pay bills automatically", R.id.auto_debit_switch).takeIf { it.isChecked != before } }
        assertEquals(!before, switch?.isChecked)
    }

    @Test
    fun carrierBillingIsSwitchedAndTheUserIsTold() {
        val before = bills.auService("u-1001")
        val (main, fragment) = billsScreen()
        inBills<View>(fragment, "Carrier billing", R.id.swToggle).performClick()
        // popupTexts waits for the popup, so by the time it returns the server call has finished
        // and the value can be read without a wait.
        val told = popupTexts(main)
        assertEquals(!before, bills.auService("u-1001"))
        // The message depends on the state before the tap: on before the tap means the app should
        // say the service is off.
        assertTrue(told.toString(), told.contains(if (before) "Carrier billing is off" else "Carrier billing is on"))
    }

    @Test
    fun learnMoreAndShopPaymentOpenTheirPagesAndCallRecordsOpen() {
        val (main, fragment) = billsScreen()
        tap(fragment.binding!!.recyclerView, "Learn more")
        // "Learn more" is started for a result; the next such start is taken and checked to be the
        // web view.
        val learnMore = waitFor { shadowOf(main).nextStartedActivityForResult }!!
        assertEquals(WebViewActivity::class.java.name, learnMore.intent.component?.className)
        // The page is identified by the path in the intent's extras, searched in their string
        // form.
        assertTrue(learnMore.intent.extras.toString(), learnMore.intent.extras.toString().contains("/bills/pages/au-service"))

        tap(fragment.binding!!.recyclerView, "Pay at a shop")
        val shop = waitFor { shadowOf(main).nextStartedActivityForResult }!!
        assertTrue(shop.intent.extras.toString(), shop.intent.extras.toString().contains("/bills/pages/cvs"))

        tap(fragment.binding!!.recyclerView, "See your call records")
        // Call records open as a fragment inside the main activity, not as a new activity.
        assertTrue(waitFor { find(main, UsageLogsFragment::class.java) } != null)
    }
}
