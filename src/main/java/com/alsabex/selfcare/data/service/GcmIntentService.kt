/*
 * Decides per push between three outputs, checked in order: the chat notification, an in-app
 * broadcast, or a posted notification.
 */
package com.alsabex.selfcare.data.service

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.help.article.HelpItem
import app.support3.NotificationHelper
import config2.ForegroundNotification
import pk.com.onic.R

/**
 * Handles a push forwarded by FcmListenerService: a support chat message becomes the chat
 * notification; any other push is shown in the app when it is in front, else as a notification.
 */
class GcmIntentService : GcmIntentServiceKt() {

    override fun onHandleWork(intent: Intent) {
        // A chat payload ends handling here, so it never reaches the foreground check.
        val chatMessage = intent.getParcelableExtra<HelpItem>("x-zendesk")
        if (chatMessage != null) {
            NotificationHelper.showNotification(this, chatMessage)
            return
        }
        // A push without extras shows nothing.
        val extras = intent.extras ?: return
        val title = extras.getString("title") ?: getString(R.string.app_name)
        val message = extras.getString("text") ?: ""
        // STARTED or above means some activity of the app is started; the notice then goes as a
        // local broadcast within this process, with mime type defaulting to "text" and a link that
        // may be null.
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val notification = ForegroundNotification(title, message, extras.getString("mime_type") ?: "text", extras.getString("link"))
            LocalBroadcastManager.getInstance(this)
                .sendBroadcast(Intent("pk.com.onicNotifAction").putExtra("ForegroundNotification", notification))
        } else {
            NotificationHelper.postNotification(this, title, message)
        }
    }
}
