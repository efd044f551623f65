/*
 * Tests buying boosts from a boost notification in the inbox. confirmBoost signs in, opens the
 * inbox, taps the notification, builds the boost list from the intent started next, picks a row by
 * its text and builds the confirmation that follows. Every dialog built here is stored in a list;
 * after each test they are stopped and destroyed, and the shop's top-ups are seeded again. One
 * test buys a paid boost, which is refused until its transaction is marked paid; the other sends a
 * free boost, which is added at once with no new transaction.
 */
package com.alsabex.selfcare.ui.shop

import android.os.Looper
import android.view.View
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.nextActivity
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.ui.dialog.action.CommonActionDialog
import com.alsabex.selfcare.ui.dialog.boost.BoostPurchaseDialog
import com.alsabex.selfcare.ui.notification.InboxDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pk.com.onic.R
import stubserver.Shop
import java.time.Duration

/** P7: the boost list from a boost notification in the inbox; a boost bought: refused while unpaid, added once paid. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class BoostPurchaseTest {

    /**
     * Holds the controllers of the dialogs built by confirmBoost, so leave can take each through
     * its lifecycle end.
     */
    private val dialogs = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * The stand-in and the session's listeners are one for the test JVM: the dialogs go (they stop listening), and the
     * lines leave without the top-ups bought here, their free top-ups unused.
     */
    @After
    fun leave() {
        // Pausing, stopping and destroying each dialog ends its listening before the next test.
        dialogs.forEach { it.pause().stop().destroy() }
        // Seeds the shop's top-ups again, so top-ups bought or used here are gone for the next
        // test.
        Shop.reseedTopups()
    }

    /** Signs in, opens the boost list from the inbox's boost notification and picks the boost whose row shows [rowText]. */
    private fun confirmBoost(rowText: String): CommonActionDialog {
        val main = mainScreen("3001234567")
        main.newFragmentWithArguments(2002, true, null)
        InboxDriver.row(InboxDriver.list(main), "Boost added")!!.performClick()
        // The boost list is built from the next activity the main screen started, which tapping
        // the notification should have recorded.
        val boosts = Robolectric.buildActivity(BoostPurchaseDialog::class.java, nextActivity(main)).setup().also { dialogs += it }.get()
        // Each try lets the main looper run 100 ms, so the list's fade-in can run between tries.
        waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the list fades in after its load
            ShopDriver.all(boosts.findViewById(R.id.home_container))
                .firstOrNull { it.id == R.id.boost_dialog_list_item_container && rowText in texts(it) }
        }!!.performClick()
        // Runs the looper 500 ms so the list closes and the confirmation is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the list closes, then the confirmation opens
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The confirmation is started from the application, so its intent is read from the
        // application's shadow, not the activity's.
        return Robolectric.buildActivity(CommonActionDialog::class.java, waitFor { app.nextStartedActivity }).setup().also { dialogs += it }.get()
    }

    @Test
    fun boostFromTheInboxIsRefusedUnpaidAndAddedOncePaid() {
        val confirm = confirmBoost("1.0 GB")
        // The confirmation must show the boost and its price.
        assertTrue(texts(confirm.window.decorView).containsAll(listOf("1 GB for 3 days", "Rs 150")))
        confirm.findViewById<View>(R.id.dialog_button).performClick()

        // The refusal is read from the latest dialog, and only while it is showing.
        val refused = waitFor {
            ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) }
                ?.takeIf { "Something went wrong. Please try again." in it }
        }
        assertTrue(refused != null)
        // The confirm button stays visible after the refusal.
        assertEquals(View.VISIBLE, confirm.findViewById<View>(R.id.dialog_button).visibility)
        // The boost is not added while the payment is unpaid.
        assertFalse(Shop.addons("SIN-1001").contains("1 GB Boost"))

        // Marking the last transaction paid is enough for the boost to be added, since the next
        // line checks without waiting.
        Shop.markPaid(Shop.transactions().last())
        assertTrue(Shop.addons("SIN-1001").contains("1 GB Boost"))
    }

    /** A free boost of the line is sent with its free id: the server adds it at once, and the confirmation shows it done. */
    @Test
    fun freeBoostIsAddedAtOnce() {
        // The transaction count before the purchase, to show below that a free boost adds none.
        val payments = Shop.transactions().size
        val confirm = confirmBoost("1 Free")
        confirm.findViewById<View>(R.id.dialog_button).performClick()

        // The confirmation's status view appears once the server has added the boost.
        assertTrue(waitFor { confirm.findViewById<View>(R.id.dialog_action_status).takeIf { it.visibility == View.VISIBLE } } != null)
        assertTrue(Shop.addons("SIN-1001").contains("100 SMS Boost"))
        // Equal counts mean the free boost was not sent as a payment.
        assertEquals(payments, Shop.transactions().size)
    }
}
