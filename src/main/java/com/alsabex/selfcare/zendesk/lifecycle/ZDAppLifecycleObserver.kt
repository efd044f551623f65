package com.alsabex.selfcare.zendesk.lifecycle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import zendesk.chat.Chat
import listener.AutoRenewalLinkClickListener
import app.support3.NotificationHelper
import pk.com.onic.R
import zendesk.chat.ObservationScope

/**
 * Shows a generic new-message notification when the app goes to background while hasUnread is set,
 * and starts observing chat state on resume.
 */
class ZDAppLifecycleObserver(private val context: Context): LifecycleObserver {
    private var observationScope: ObservationScope = ObservationScope()
    var hasUnread = false

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        // app moved to background
        if (hasUnread)
            // Only posts when hasUnread was set before ON_STOP; nothing here clears it after the
            // notification is shown.
            NotificationHelper.postNotification(
                context,
                null,
                context.getString(R.string.zendesk_generic_new_msg)
            )
    }

    /**
     * Runs on every resume; cancels the previous observationScope and observes with a fresh one,
     * so only one observation is active at a time.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onMoveToForeground() {
        // app moved to foreground
        observationScope.cancel()
        observationScope = ObservationScope()
        Chat.INSTANCE.providers()!!.chatProvider()
            .observeChatState(observationScope, AutoRenewalLinkClickListener(this))
    }
}
