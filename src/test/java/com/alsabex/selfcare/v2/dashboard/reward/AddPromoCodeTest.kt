/*
 * Checks adding promo codes through AddRewardBottomSheet, opened either from the rewards
 * fragment's subscriptions section or from an empty reward list. Success shows as the code's
 * reward in ActiveRewardListFragment's list and the sheet being gone; refusal shows as the sheet's
 * inline error. The sheet's apply control is found by searching below btnApply for a Button.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.mainScreenOnLine
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.shop.ShopDriver
import com.alsabex.selfcare.v2.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R

/** R4: a promo code typed on the rewards tab adds its reward; unknown and used codes are refused in the sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class, qualifiers = "w411dp-h1600dp")
class AddPromoCodeTest {

    @Test
    fun aPromoCodeAddsItsRewardToTheActiveList() {
        val main = rewardsTab()
        submit(main, "ONICGIFT")
        assertNotNull(waitFor { activeTexts(main).takeIf { "Gift 2 GB data" in it } })
        // Once the code is accepted, nothing is left under the sheet's tag, so success also closes
        // the sheet.
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("AddRewardBottomSheet"))
    }

    /**
     * A line with no rewards (the second line of 0321 7654321): its empty list's Add code opens the add-code sheet, and
     * the code's reward shows on that line's list.
     */
    @Test
    fun aLineWithNoRewardsAddsACodeFromItsEmptyList() {
        guestIntro()
        // Signs in on the line at index 1 of this number, whose reward list starts empty.
        val main = mainScreenOnLine("3217654321", 1)
        main.findViewById<View>(R.id.reward_menu_item).performClick()

        val empty = waitFor { find(main, ActiveRewardListFragment::class.java)?.view?.findViewById<View>(R.id.empty_view)?.takeIf { it.isShown } }!!
        // The empty view must hold exactly these three texts, in this order.
        assertEquals(listOf("No rewards yet", "Have a promo code?", "Add code"), texts(empty))
        // Add code is searched for inside the empty view, and tapping it opens the same sheet as
        // the rewards tab does.
        ShopDriver.textView({ empty }, "Add code")!!.performClick()
        val sheet = waitFor { find(main, AddRewardBottomSheet::class.java) }!!
        sheet.binding.txtPromoCode.setText("ONICGIFT")
        applyButton(sheet).performClick()
        assertNotNull(waitFor { activeTexts(main).takeIf { "Gift 2 GB data" in it } })
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("AddRewardBottomSheet"))
    }

    @Test
    fun unknownAndUsedCodesAreRefusedInTheSheet() {
        val main = rewardsTab()
        val unknown = submit(main, "NOSUCHCODE")
        assertEquals("This code is not valid", waitFor { unknown.binding.txtError.takeIf { it.isShown }?.text?.toString() })
        // Dismissing this sheet means the next submit finds a fresh sheet rather than this one.
        unknown.dismiss()

        submit(main, "ONICGIFT")
        // The first use must show its reward before the same code is sent again, so the second
        // attempt meets an already used code and gets the same error as an unknown one.
        waitFor { activeTexts(main).takeIf { "Gift 2 GB data" in it } }
        val used = submit(main, "ONICGIFT")
        assertEquals("This code is not valid", waitFor { used.binding.txtError.takeIf { it.isShown }?.text?.toString() })
    }

    private fun rewardsTab(): MainActivity {
        guestIntro()
        val main = mainScreen()
        main.findViewById<View>(R.id.reward_menu_item).performClick()
        // Waiting for a non-empty list means the rewards have loaded, so later waits compare
        // against filled data.
        waitFor { activeTexts(main).takeIf { it.isNotEmpty() } }
        return main
    }

    private fun submit(main: MainActivity, code: String): AddRewardBottomSheet {
        // The see-all control of the subscriptions section opens the add-code sheet.
        waitFor { find(main, RewardFragment::class.java) }!!.binding.subsSection.seeAllContainer.performClick()
        val sheet = waitFor { find(main, AddRewardBottomSheet::class.java) }!!
        sheet.binding.txtPromoCode.setText(code)
        val apply = applyButton(sheet)
        // Typing a code must enable apply; if the button is still disabled, the test fails before
        // any request is sent.
        assertTrue(apply.isEnabled)
        apply.performClick()
        return sheet
    }

    /**
     * Walks down from btnApply level by level and returns the shallowest Button, which is btnApply
     * itself if it is one. generateSequence stops when a level has no children, and first throws
     * if no Button is found.
     */
    private fun applyButton(sheet: AddRewardBottomSheet): View =
        generateSequence(listOf<View>(sheet.binding.btnApply)) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                .takeIf { it.isNotEmpty() }
        }.flatten().first { it is android.widget.Button }

    /**
     * Returns the texts of the active rewards list, or an empty list while the fragment, its view
     * or the list is missing.
     */
    private fun activeTexts(main: MainActivity): List<String> =
        find(main, ActiveRewardListFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.rvActiveRewards)?.let { texts(it) }.orEmpty()
}
