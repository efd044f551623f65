package com.alsabex.selfcare.ui.notification

import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.texts
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import org.junit.Assert.assertEquals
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
        val inbox = Inbox.of(TestAmApplication.server)
        val main = mainScreen("3001234567")
        assertTrue(inbox.unread("u-1001") > 0)

        main.newFragmentWithArguments(2002, true, null)
        val screen = waitFor { find(main, NotificationFragment::class.java) }!!
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rvData)
        val shown0 = waitFor { texts(list).takeIf { "Data running low" in it } }
        if (shown0 == null) {
            println("DEBUG state=" + screen.viewModel.state.value + " list=" + screen.viewModel.notifications.value + " rv=" + list.width + "x" + list.height + " items=" + list.adapter?.itemCount + " children=" + list.childCount + " texts=" + texts(list))
            (screen.viewModel.state.value as? com.alsabex.selfcare.discover.viewmodel.NotificationViewModel.UiState.Outcome)?.error?.printStackTrace(System.out)
        }
        val shown = shown0!!
        assertTrue(shown.containsAll(listOf("Your plan renewed", "You have used 80% of your data.")))

        main.onBackPressedDispatcher.onBackPressed()
        waitFor { inbox.unread("u-1001").takeIf { it == 0 } }
        assertEquals(0, inbox.unread("u-1001"))
    }
}
