/*
 * Tests the bills timeline after sign-in and the full list of past bills behind "View all bills".
 * Both open the screen through BillsDriver.billsScreen and compare the texts read from the
 * laid-out list with the account data of the test server.
 */
package com.alsabex.selfcare.ui.bills

import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.bills.BillsDriver.billsScreen
import com.alsabex.selfcare.ui.bills.BillsDriver.tap
import com.alsabex.selfcare.ui.bills.BillsDriver.layOut
import com.alsabex.selfcare.ui.bills.BillsDriver.screenTexts
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** B1, B2: the bills timeline of the signed-in subscriber, and all past bills. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class BillsTimelineTest {

    /**
     * Starts each test from the backend's reset data, which the expected texts below describe.
     */
    @Before
    fun freshBackend() = BillsDriver.bills.reset()

    @Test
    fun signedInUserSeesTheBillsTimeline() {
        val (_, fragment) = billsScreen()
        val texts = screenTexts(fragment)
        // Prints the timeline texts to the test output, so a failure can be read against the whole
        // screen.
        println("[bills] $texts")
        // Current bill with its amount and pay options, the unpaid October bill, the next bill from the line's plan.
        listOf("Current bill", "Rs1,849.00", "Please pay by 20 Dec 2026.", "Pay now", "Pay at a shop",
            "Outstanding bills", "Rs 1720.00", "You have 1 unpaid past bill(s).",
            "Upcoming bill", "Estimated for 5 Jan 2027", "Onic 25GB",
            "Instant charges", "Data add-on 5GB", "Roaming day pass",
            "Payment method", "VISA **** 4242", "Pay bills automatically",
            "ayesha@example.com", "Carrier billing", "See your call records",
            "Past bills", "October 2026", "September 2026", "August 2026", "View all bills",
        ).forEach { assertTrue("$it in $texts", texts.contains(it)) }
        // The unpaid-past-bill line uses another amount format than the outstanding total above
        // it: one decimal and a trailing word.
        assertTrue(texts.contains("Rs 1720.0 unpaid"))
        // Three past bills show; the fourth is behind "View all bills".
        assertTrue(!texts.contains("July 2026"))
    }

    @Test
    fun viewAllBillsShowsEveryPastBill() {
        val (main, fragment) = billsScreen()
        // The tap needs the link to be shown, so it also proves that "View all bills" is present.
        tap(fragment.binding!!.recyclerView, "View all bills")
        val history = waitFor { find(main, IntlBillHistoryFragment::class.java) }!!
        // The history view is laid out at full height, so every past bill is read, including the
        // fourth, which the timeline does not show.
        val texts = texts(layOut(history.requireView()))
        listOf("October 2026", "September 2026", "August 2026", "July 2026").forEach { assertTrue("$it in $texts", texts.contains(it)) }
        // The trailing space is part of the expected text, so the match needs the amount followed
        // by a space.
        assertTrue(texts.toString(), texts.contains("Rs 1650.0 "))
    }
}
