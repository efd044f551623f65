/*
 * Checks that both the Live chat row on Contact us and the live-chat deep link open the messaging
 * activity. MessagingActivity.lastShown holds the last chat shown. It is cleared before each
 * action, so each wait sees only the chat that action opened. After the first open, the chat
 * provider's department is read from the Chat singleton to check which department the app chose.
 */
package com.alsabex.selfcare.help

import androidx.recyclerview.widget.RecyclerView
import com.alsabex.selfcare.AppDriver.find
import com.alsabex.selfcare.AppDriver.mainScreen
import com.alsabex.selfcare.AppDriver.waitFor
import com.alsabex.selfcare.TestAmApplication
import com.alsabex.selfcare.help.HelpScreens.tap
import com.alsabex.selfcare.v2.faq.view.ContactUsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pk.com.onic.R
import zendesk.chat.Chat
import zendesk.messaging.MessagingActivity

/** H8: from Contact us the user starts a live chat: the app opens the chat service's chat on its department. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestAmApplication::class)
class LiveChatTest {

    @Test
    fun userStartsALiveChatFromContactUs() {
        MessagingActivity.lastShown = null
        val main = mainScreen("3001234567")
        main.openDeepLink("circles://contact-us", null, null)
        val contactUs = waitFor { find(main, ContactUsFragment::class.java) }!!
        tap(contactUs.requireView().findViewById<RecyclerView>(R.id.contact_us_list), "Live chat")

        val chat = waitFor { MessagingActivity.lastShown }
        assertNotNull(chat)
        // The toolbar title is compared as a string resource id, not as text.
        assertEquals(R.string.support_chat_title, chat!!.toolbarTitleRes)
        // The app sets the chat provider's department to General before opening the chat.
        assertEquals("General", Chat.INSTANCE.providers().chatProvider().department)

        // The app's live-chat link opens the same chat.
        MessagingActivity.lastShown = null
        // The deep link reaches the chat directly, without going through Contact us.
        main.openDeepLink("circles://help/livechat", null, null)
        assertNotNull(waitFor { MessagingActivity.lastShown })
    }
}
