/*
 * Routes incoming Firebase data messages to one of three handlers and records refreshed push
 * tokens. A message whose data carries the "wzrk_pn" key is rendered through CleverTap when
 * CleverTap is enabled. Any other message is offered to the Zendesk chat push provider: a
 * recognised chat message or chat end becomes a HelpItem queued to GcmIntentService. Everything
 * else has its raw data copied into extras and queued to the same service. Messages with empty
 * data are ignored, and exceptions are logged so the message is dropped instead of crashing the
 * service.
 */
package com.alsabex.selfcare.data.service

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.alsabex.instrumentation.clevertap.ClevertapUtils
import com.google.firebase.messaging.FirebaseMessagingService
import gq.Logger2
import androidx.core.app.JobIntentService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import pk.com.onic.R
import app.help.article.HelpItem
import device.NotificationPreferences as KeyValueStore
import zendesk.chat.Chat
import zendesk.chat.PushData

class FcmListenerService : FirebaseMessagingService() {

    /**
     * Resolved lazily through Koin and read only in onNewToken.
     */
    val tokenStore: KeyValueStore by inject()

    /**
     * Copies every data entry into a string extra on an explicit intent for GcmIntentService. It
     * serves as the fallback for pushes that are neither CleverTap nor a recognised Zendesk chat
     * event.
     */
    fun sendToGcmIntentService(remoteMessage: RemoteMessage) {
        val successIntent = Intent()
        val componentName = ComponentName(packageName, GcmIntentService::class.java.name)
        successIntent.component = componentName
        val extras = Bundle()
        remoteMessage.data.forEach { notification -> extras.putString(notification.key, notification.value) }
        successIntent.putExtras(extras)
        JobIntentService.enqueueWork(this, GcmIntentService::class.java, 50, successIntent)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger2.tag("FcmListenerService").debug("onReceive()")
        try {
            // Notification-only messages with no data payload skip all routing.
            if (remoteMessage.data.isNotEmpty()) {
                val extras = Bundle()
                remoteMessage.data.forEach { extras.putString(it.key, it.value) }

                var isCtPush = false
                // With CleverTap disabled, isCtPush stays false, so even pushes carrying "wzrk_pn"
                // take the Zendesk or fallback path.
                if (ClevertapUtils.isEnabled()) {
                    // Only the "wzrk_pn" key decides whether the push came from CleverTap
                    val isFromCT = extras.containsKey("wzrk_pn")
                    if (isFromCT) {
                        extras.containsKey("nm")
                    }
                    isCtPush = isFromCT
                }

                if (isCtPush) {
                    // Notification channels exist only from Android 8.0 onward, so the marketing
                    // channel is set up there before the push is rendered.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val channelName = getString(
                                R.string.notification_channel_marketing
                        )
                        val channelID = "GcmIntentServiceMarketing"
                        ClevertapUtils.createNotificationChannel(
                                applicationContext,
                                channelID,
                                channelName,
                                "",
                                NotificationManager.IMPORTANCE_DEFAULT,
                                false
                        )
                    }
                    ClevertapUtils.renderPushNotification(
                            applicationContext,
                            extras
                    )
                } else {
                    var helpMessage: HelpItem? = null
                    try {
                        // If providers() returns null, the !! throws. The inner catch absorbs
                        // that, helpMessage stays null, and the message goes to the fallback path.
                        val providers = Chat.INSTANCE.providers()!!
                        val data = providers.pushNotificationsProvider()
                                .processPushNotification(remoteMessage.data)
                        // MESSAGE maps to LinkItem and END maps to TextItem. A null result or any
                        // other type leaves helpMessage null.
                        when (data?.type) {
                            PushData.Type.MESSAGE -> {
                                helpMessage = HelpItem.LinkItem(
                                        data.author,
                                        data.message,
                                        data.timestamp
                                )
                            }
                            PushData.Type.END -> {
                                helpMessage = HelpItem.TextItem(
                                        data.author,
                                        data.message,
                                        data.timestamp
                                )
                            }
                            else -> {
                            }
                        }
                    } catch (ex: Exception) {
                    }
                    if (helpMessage == null) {
                        sendToGcmIntentService(remoteMessage)
                    } else {
                        // Only the HelpItem travels under "x-zendesk". The raw data map is not
                        // copied in this branch.
                        val successIntent = Intent()
                        val componentName =
                                ComponentName(packageName, GcmIntentService::class.java.name)
                        successIntent.component = componentName
                        successIntent.putExtra("x-zendesk", helpMessage)
                        JobIntentService.enqueueWork(this, GcmIntentService::class.java, 50, successIntent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures outside the inner Zendesk block, including CleverTap rendering, end up
            // here.
            Logger2.tag("FcmListenerService")
                    .error("Error parsing FCM message" + e.message)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger2.tag("FcmListenerService").debug("onNewToken")
        if (ClevertapUtils.isEnabled()) {
            // The safe call skips registration when no CleverTap instance exists, even if
            // CleverTap reports as enabled.
            ClevertapUtils.cleverTapApi?.let { it.pushFcmRegistrationId(token, true) }
        }
        // The token is stored whether or not CleverTap is enabled.
        tokenStore.putString("registration_token", token, false)
    }
}
