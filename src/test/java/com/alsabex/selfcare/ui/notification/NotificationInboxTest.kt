/*
 * Tests the notification inbox against the test server: the subscriber starts with unread items,
 * the inbox shows the server's history with an unread mark only on unread rows, and leaving the
 * inbox makes the server report no unread items.
 */
package com.alsabex.selfcare.ui.notification

import android.view.View
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R
import stubserver.Inbox

/** N1: the notification inbox shows the subscriber's history from the server; leaving it marks everything read there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class NotificationInboxTest {

    @Test
    fun inboxShowsHistoryAndLeavingMarksItRead() {
        // Inbox.of gives the inbox backend of the same server the app talks to, so its counts show
        // what the app did.
        val inbox = Inbox.of(TestAmApplication.server)
        val main = mainScreen("3001234567")
        // The test needs unread notifications at the start, or the read marking at the end would
        // prove nothing.
        assertTrue(inbox.unread("u-1001") > 0)

        // The argument 2002 is passed as it stands; InboxDriver.list then waits for the inbox
        // fragment.
        main.newFragmentWithArguments(2002, true, null)
        val list = InboxDriver.list(main)
        val unread = InboxDriver.row(list, "Data running low")!!
        assertTrue(InboxDriver.rowTexts(list, "Data running low").contains("You have used 80% of your data."))
        // The status mark is shown for a row that is still unread.
        assertEquals(View.VISIBLE, unread.findViewById<View>(R.id.notification_status).visibility)
        // A row already read has its status mark gone, not only hidden.
        assertEquals(View.GONE, InboxDriver.row(list, "Your plan renewed")!!.findViewById<View>(R.id.notification_status).visibility)
        // Only what arrived in the last minute reads "now"; a day-old notification shows its day.
        assertFalse(InboxDriver.rowTexts(list, "Your plan renewed").contains("Just now"))

        // Leaving the inbox by going back is what sends the read marking.
        main.onBackPressedDispatcher.onBackPressed()
        // The server's count drops after leaving; the wait ends only at zero.
        waitFor { inbox.unread("u-1001").takeIf { it == 0 } }
        assertEquals(0, inbox.unread("u-1001"))
    }
}
