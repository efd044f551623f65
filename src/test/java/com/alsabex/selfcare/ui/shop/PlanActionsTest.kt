/*
 * Exercises the actions offered on the plan usage sheet. Each test opens that sheet through
 * planSheet and then taps rows by their exact text. Outcomes are checked on the Shop server's
 * state for line SIN-1001 or user u-1001, waiting until that state flips. For the plan changes,
 * the dialog's texts are printed.
 */
package com.alsabex.selfcare.ui.shop

import android.view.View
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.shop.ShopDriver.onWifi
import com.alsabex.selfcare.ui.shop.ShopDriver.shown
import com.alsabex.selfcare.ui.shop.ShopDriver.textView
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.main.MainActivity
import com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment
import com.alsabex.selfcare.v2.quiltV2.view.SubscriptionDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.Shop

/** P9, P10, P11: from the plan usage sheet: activate an OTT subscription, cancel pending changes, manage cards. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class PlanActionsTest {

    /**
     * Signs in, reports Wi-Fi the way the purchase button expects, and opens the plan usage sheet
     * through the main activity's route 3201.
     */
    private fun planSheet(): Pair<MainActivity, PlanUsageBottomSheetFragment> {
        val main = mainScreen("3001234567")
        onWifi()
        main.newFragmentWithArguments(3201, true, null)
        return main to shown(main, PlanUsageBottomSheetFragment::class.java)!!
    }

    /**
     * Returns the texts of the fragment under CommonDialog.TAG once it has a view, or null if none
     * shows.
     */
    private fun dialogShown(main: MainActivity): List<String>? =
        waitFor { main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG)?.view?.let { texts(it) } }

    @Test
    fun userActivatesAnOttSubscription() {
        val (main, sheet) = planSheet()
        textView({ sheet.requireView() }, "Tamasha Premium · Activate")!!.performClick()
        val details = shown(main, SubscriptionDetailFragment::class.java)!!
        textView({ details.requireView() }, "Activate now")!!.performClick()
        // takeIf passes only true, so the wait runs until the server records the subscription as
        // active; the !! fails the test if it never does.
        assertTrue(waitFor { Shop.ottActive("SIN-1001", "OTT-1001").takeIf { it } }!!)
        // After activation, the details screen must switch its label to Active.
        textView({ details.requireView() }, "Active")!!
        println("[shop] ott: " + texts(details.requireView()))
    }

    @Test
    fun userCancelsThePendingPlanSwitchAndTermination() {
        val (main, sheet) = planSheet()
        textView({ sheet.requireView() }, "Cancel switch")!!.performClick()
        // This is an inverted wait: takeIf { !it } keeps only false, so the result is false once
        // the server drops the pending switch.
        assertFalse(waitFor { Shop.planSwitchPending("SIN-1001").takeIf { !it } }!!)
        println("[shop] switch cancelled: " + dialogShown(main))
        textView({ sheet.requireView() }, "Keep my line")!!.performClick()
        // The same check applies to the pending termination, this time cancelled through Keep my
        // line.
        assertFalse(waitFor { Shop.terminationPending("SIN-1001").takeIf { !it } }!!)
        println("[shop] termination cancelled: " + dialogShown(main))
    }

    @Test
    fun userRemovesASavedCardAndDismissesTheDeactivatedCardBanner() {
        val (main, sheet) = planSheet()
        textView({ sheet.requireView() }, "Visa •••• 4242 · Remove")!!.performClick()
        // Waits until the removed card's id is gone from the user's saved cards.
        waitFor { Shop.cards("u-1001").takeIf { "INS-4242" !in it } }!!
        textView({ sheet.requireView() }, "Dismiss")!!.performClick()
        // Dismissing the banner must leave no card at all. If the list never empties, the wait
        // yields null and the comparison with the empty list fails.
        assertEquals(emptyList<String>(), waitFor { Shop.cards("u-1001").takeIf { it.isEmpty() } })
    }
}
