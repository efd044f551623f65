/*
 * Copies each chat state the Zendesk chat SDK pushes into the lifecycle observer's unread flag.
 */
package listener

import com.alsabex.selfcare.zendesk.lifecycle.ZDAppLifecycleObserver
import zendesk.chat.ChatState
import zendesk.chat.Observer

/**
 * Chat-state observer of ZDAppLifecycleObserver: unread is set while a chat is going on.
 */
class AutoRenewalLinkClickListener(private val observer: ZDAppLifecycleObserver) : Observer<ChatState> {
    override fun update(value: ChatState?) {
        // A null state counts as not chatting, so the flag is cleared.
        observer.hasUnread = value?.isChatting == true
    }
}
