/*
 * Drives the rewards feature end to end under Robolectric on a tall screen, with the app talking
 * to the test application's server. Each test first passes the guest intro and reaches the main
 * screen. It then opens the rewards tab either by deep link or by its bottom-bar item. listTexts
 * polls a rewards page's list until its texts satisfy a condition, and findText finds a text view
 * by its exact text so the test can climb from it to its tile. The redeem test checks both the
 * screen and the server's stored reward state, then clicks the dialog's button and advances the
 * main looper so the page switch can run.
 */
package com.alsabex.selfcare.v2.dashboard.reward

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.guestIntro
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.v2.dialogs.CommonDialog
import com.alsabex.selfcare.v2.main.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pk.com.onic.R
import stubserver.Rewards
import java.time.Duration

/** R1-R3: the rewards tab, its active and redeemed lists, a reward's details and redeeming it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class, qualifiers = "w411dp-h1600dp")
class RewardsTest {

    @Test
    fun rewardsDeepLinkListsTheLinesActiveRewards() {
        guestIntro()
        val main = mainScreen()
        main.openDeepLink("onic://rewards", null, null)
        // Polls until the active list shows the reward title; the !! fails the test if the wait
        // ends with nothing.
        val shown = listTexts(main, ActiveRewardListFragment::class.java) { "Weekend data 1 GB" in it }!!
        // Only the first eight texts are compared, so anything further down the list does not
        // affect the result.
        assertEquals(
            listOf("Plan rewards", "Weekend data 1 GB", "Free weekend data", "Redeem by 31-01-2027", "Redeem", "View details",
                "Other rewards", "Cafe voucher 20% off"),
            shown.take(8)
        )
    }

    @Test
    fun redeemedTabListsTheSubscribersRedemptions() {
        val main = rewardsTab()
        val tabs = waitFor { find(main, RewardFragment::class.java) }!!.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Tab labels are read by index, so Active must stay first and Redeemed second; selecting
        // index 1 below relies on that order.
        assertEquals(listOf("Active", "Redeemed"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        val shown = listTexts(main, RedeemedRewardListFragment::class.java) { "Welcome 500 MB" in it }
        assertNotNull(shown)
    }

    @Test
    fun redeemingARewardFromItsDetailsMovesItToTheRedeemedTab() {
        val main = rewardsTab()
        listTexts(main, ActiveRewardListFragment::class.java) { "Weekend data 1 GB" in it }
        val title = findText(find(main, ActiveRewardListFragment::class.java)!!.requireView(), "Weekend data 1 GB")
        // Climbs the parents of the title text to the view with id manageTile and clicks that;
        // first throws NoSuchElementException if no ancestor carries the id.
        generateSequence(title) { it.parent as? View }.first { it.id == R.id.manageTile }.performClick()
        val detail = waitFor { find(main, RewardsDetailFragment::class.java) }!!
        // Waits until the button shows Redeem, not merely until it exists.
        val redeem = waitFor { detail.requireView().findViewById<TextView>(R.id.btnUse).takeIf { it.text == "Redeem" } }!!
        assertTrue(texts(detail.requireView()).contains("1 GB of data for Saturday and Sunday."))

        redeem.performClick()
        val dialog = waitFor { main.supportFragmentManager.findFragmentByTag(CommonDialog.TAG) as? DialogFragment }!!
        assertTrue(texts(dialog.requireDialog().window!!.decorView).contains("Reward redeemed"))
        // Checks the server's own record, so the redemption is confirmed apart from what the
        // dialog says.
        assertEquals("REDEEMED", Rewards.of(TestAmApplication.server).rewardState("SIN-1001", "rw-1001-data"))

        dialog.requireDialog().window!!.decorView.findViewById<View>(R.id.btnPositive).performClick()
        // The rewards screen turns to the redeemed page a moment later (the clock moves on).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertNotNull(listTexts(main, RedeemedRewardListFragment::class.java) { "1 GB data" in it })
    }

    private fun rewardsTab(): MainActivity {
        guestIntro()
        val main = mainScreen()
        main.findViewById<View>(R.id.reward_menu_item).performClick()
        return main
    }

    /**
     * Polls the page of the given class for its rvActiveRewards list, which both the active and
     * the redeemed page are read through here, and yields its texts only once until accepts them;
     * callers either assert the nullable result or force it with !!.
     */
    private fun <T : Fragment> listTexts(main: MainActivity, page: Class<T>, until: (List<String>) -> Boolean): List<String>? =
        waitFor {
            find(main, page)?.requireView()?.findViewById<RecyclerView>(R.id.rvActiveRewards)?.let { texts(it) }?.takeIf(until)
        }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; a subtree without
     * a match throws NoSuchElementException, runCatching turns that into null so the next sibling
     * is tried, and only a miss in the whole tree reaches the caller as the exception.
     */
    private fun findText(root: View, text: String): View =
        if (root is TextView && root.text.toString() == text) root
        else (0 until ((root as? android.view.ViewGroup)?.childCount ?: 0)).asSequence()
            .mapNotNull { runCatching { findText((root as android.view.ViewGroup).getChildAt(it), text) }.getOrNull() }
            .firstOrNull() ?: throw NoSuchElementException(text)
}
