/*
 * Checks the plan usage sheet and the data breakdown sheet, both opened through the main
 * activity's newFragmentWithArguments and found once attached. The auto-renew test confirms a
 * cut-off dialog and compares the Shop server's auto-renew state before and after. The breakdown
 * test reads the sheet's text lines.
 */
package com.alsabex.selfcare.ui.shop

import android.view.View
import android.widget.TextView
import app.dialog2.CutOffTimeDialogFragment
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.quiltV2.view.PlanUsageBottomSheetFragment
import com.alsabex.selfcare.v2.quiltV2.view.UserDataBreakDownBottomSheetFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R
import stubserver.Shop

/** P1, P2: the plan usage sheet with its auto-renew switch, and the data usage breakdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class PlanUsageTest {

    @Test
    fun userTurnsOffAutoRenewFromThePlanUsageSheet() {
        val main = mainScreen("3001234567")
        // The line starts with auto-renew on, so the final assertFalse shows the change came from
        // this flow.
        assertTrue(Shop.autoRenews("SIN-1001"))
        main.newFragmentWithArguments(3201, true, null)
        val sheet = waitFor { find(main, PlanUsageBottomSheetFragment::class.java) }!!
        // The row lives inside the sheet's RecyclerView. The whole tree is searched again on each
        // try until a TextView reads exactly "Turn off auto-renew".
        val turnOff = waitFor {
            sheet.requireView().findViewById<View>(R.id.recycler).let { r ->
                allViews(r).firstOrNull { (it as? TextView)?.text?.toString() == "Turn off auto-renew" }
            }
        }
        println("[shop] plan usage: " + texts(sheet.requireView()))
        turnOff!!.performClick()
        val dialog = waitFor { find(main, CutOffTimeDialogFragment::class.java) }!!
        println("[shop] cut-off: " + texts(dialog.requireView()))
        dialog.requireView().findViewById<View>(R.id.btnPositive).performClick()
        // CutOffTimeDialogFragment instances are skipped, so the wait ends on the result dialog
        // rather than on the confirmation just tapped.
        val done = waitFor { main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG)?.takeIf { it !is CutOffTimeDialogFragment && it.view != null } }!!
        println("[shop] result: " + texts(done.requireView()))
        assertFalse(Shop.autoRenews("SIN-1001"))
    }

    @Test
    fun userOpensTheDataBreakdown() {
        val main = mainScreen("3001234567")
        main.newFragmentWithArguments(3202, true, android.os.Bundle().apply { putString("type", "data") })
        val sheet = waitFor { find(main, UserDataBreakDownBottomSheetFragment::class.java) }!!
        // Waits for a line starting with Plan data, so the sheet has its figures before the exact
        // text "9216 / 25600 MB" is checked.
        val shown = waitFor { texts(sheet.requireView()).takeIf { t -> t.any { it.startsWith("Plan data") } } }
        println("[shop] breakdown: " + texts(sheet.requireView()))
        assertTrue(shown!!.contains("Plan data: 9216 / 25600 MB"))
    }

    /**
     * Flattens the tree in pre-order: the view itself, then each child's subtree in child order. A
     * view that is not a group yields just itself.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { allViews(g.getChildAt(it)) } } ?: emptyList())
}
