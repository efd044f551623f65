/*
 * Covers the promo codes screen and the multi-select rewards screen, checked against the test
 * server's Rewards records. Helpers type a code and tap add, read the RecyclerView's attached
 * rows, and find the CommonDialog by tag, reading and confirming it through its dialog window. A
 * claim is checked both by the success dialog's text and by Rewards' list of claimed codes for
 * user u-1001.
 */
package com.alsabex.selfcare.v2.dashboard.promocode

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R
import stubserver.Rewards

/**
 * R5: the promo codes screen (route 1019) lists the subscriber's codes, adds a valid code and claims it; the
 * multi-select screen (started by its callers with the multi-selection flag) hosts the line's rewards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class, qualifiers = "w411dp-h1600dp")
class PromoRewardsTest {

    @Test
    fun aValidatedCodeIsListedAndClaimed() {
        val (main, screen) = promoScreen()
        add(screen, "SAVE10")
        // Waits for the new code's row by its description text, then taps its add icon to claim
        // it.
        val row = waitFor { rows(screen).firstOrNull { "10% off your next plan" in texts(it) } }!!
        row.findViewById<View>(R.id.ivAdd).performClick()
        // Claiming first asks for confirmation, and the positive button goes ahead with the claim.
        confirm(main)
        val done = waitFor { dialog(main)?.takeIf { "Promo code claimed" in it } }
        assertNotNull(done)
        // Only SAVE10 is claimed; the codes already listed on the screen stay unclaimed.
        assertEquals(listOf("SAVE10"), Rewards.of(TestAmApplication.server).claimedPromoCodes("u-1001"))
    }

    @Test
    fun unknownAndRepeatedCodesAreRefused() {
        val (_, screen) = promoScreen()
        add(screen, "BOGUS")
        // An unknown code shows the inline error instead of a row. takeIf waits for the error to
        // be shown, not just for it to have text.
        assertEquals("This promo code is not valid", waitFor { screen.binding.tvInvalidPromoCode.takeIf { it.isShown }?.text?.toString() })
        add(screen, "SAVE10")
        // The repeat is sent only after the first SAVE10 is listed, so the server already holds
        // that code.
        waitFor { rows(screen).firstOrNull { "10% off your next plan" in texts(it) } }
        add(screen, "SAVE10")
        assertEquals("You already have this promo code", waitFor { screen.binding.tvInvalidPromoCode.takeIf { it.isShown }?.text?.toString() })
    }

    @Test
    fun theMultiSelectScreenShowsTheRewardsOfTheLine() {
        guestIntro()
        mainScreen()
        // The screen is built directly from an intent carrying the multi-selection flag, the same
        // way its callers start it.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PromoRewardsMultiSelectActivity::class.java)
            .putExtra("MULTI_SELECTION_PROMO_CODE_FLOW", true)
        val screen = org.robolectric.Robolectric.buildActivity(PromoRewardsMultiSelectActivity::class.java, intent).setup().get()
        assertNotNull(waitFor {
            // The wait ends when the hosted ActiveRewardListFragment's list shows the line's
            // weekend data reward.
            find(screen, com.alsabex.selfcare.v2.dashboard.reward.ActiveRewardListFragment::class.java)?.view
                ?.findViewById<RecyclerView>(R.id.rvActiveRewards)?.let { texts(it) }?.takeIf { "Weekend data 1 GB" in it }
        })
    }

    private fun promoScreen(): Pair<MainActivity, PromoRewardsFragment> {
        guestIntro()
        val main = mainScreen()
        main.newFragmentWithArguments(1019, true, null)
        val screen = waitFor { find(main, PromoRewardsFragment::class.java) }!!
        // The screen counts as loaded once an existing code's row shows; the later row searches
        // depend on a filled list.
        assertNotNull(waitFor { rows(screen).firstOrNull { "One month free add-on" in texts(it) } })
        return main to screen
    }

    private fun add(screen: PromoRewardsFragment, code: String) {
        screen.binding.etPromoCode.setText(code)
        screen.binding.btnAdd.performClick()
    }

    /**
     * Returns only the rows the RecyclerView has attached, which is why the class runs on a
     * 1600dp-tall screen.
     */
    private fun rows(screen: PromoRewardsFragment): List<View> =
        screen.binding.rvPromos.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * Reads CommonDialog's texts from its dialog window's decor view, and gives null while no such
     * dialog shows.
     */
    private fun dialog(main: MainActivity): List<String>? =
        (main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) as? CommonDialog)?.dialog?.window?.decorView?.let { texts(it) }

    private fun confirm(main: MainActivity) {
        val d = waitFor { main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) as? CommonDialog }!!
        // The button is searched for in the dialog window after the fragment is found, waiting
        // again in case the window is not up yet.
        waitFor { d.dialog?.window?.decorView?.findViewById<TextView>(R.id.btnPositive) }!!.performClick()
    }
}
