/*
 * Posts one notification for chat events under a fixed tag and id, so each new post replaces the
 * one already shown. showNotification picks a text template by the kind of help item and passes
 * the formatted message to postNotification. postNotification builds a big-text notification that
 * opens the splash activity when tapped. On Android O and above it first registers the
 * notification channel. No code here reads the lateinit fields, and Kotlin throws if one is read
 * before it is assigned.
 */
package app.support3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import app.help.article.HelpItem
import pk.com.onic.R
import session2.AccountInfo
import session2.AuthTokens
import session2.SessionStore
import session2.UserSession
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * Helper for posting notifications with the latest chat message content.
 */
object NotificationHelper {

    lateinit var settings: SessionStore
    lateinit var zendeskConfig: AuthTokens
    lateinit var supportConfig: UserSession
    lateinit var chatConfig: AccountInfo
    lateinit var helpCenter: HelpCenterHelper
    lateinit var chatLauncher: ChatLauncher

    @JvmStatic
    fun showNotification(context: Context, pushData: HelpItem) {
        var message: String

        // Each branch fills its template with the item's title: a LinkItem takes the new-message
        // text and a TextItem the end-of-chat text.
        when (pushData) {
            is HelpItem.LinkItem -> {
                message = context.getString(R.string.zendesk_new_chat_message_notification_text, pushData.title)
            }
            is HelpItem.TextItem -> {
                message = context.getString(R.string.zendesk_end_chat_notification_text, pushData.title)
            }
        }

        postNotification(context, context.getString(R.string.app_name), message)
    }

    @JvmStatic
    fun postNotification(context: Context, contentTitle: String?, contentText: String?) {
        val nm = NotificationManagerCompat.from(context)

        // Handle pending intent for when notification is tapped.
        val intent = Intent("action_live_chat_notification")
        // The target activity is named by a string in the app's own package, so renaming that
        // class is not caught at compile time.
        val componentName = ComponentName(context.packageName, "com.alsabex.selfcare.v2.splash.SplashActivity")
        intent.component = componentName
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) // a mutability flag is required for api31+
            // Request code 0 with FLAG_UPDATE_CURRENT makes each post reuse the same PendingIntent
            // and update its contents.
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE) else PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // Create notification builder
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        builder.setSmallIcon(R.drawable.ic_app_notification)
        builder.setColor(ContextCompat.getColor(context, R.color.circlesPrimary))
        val style = NotificationCompat.BigTextStyle()
        // A null text becomes empty and a null title falls back to the app name, so the builder
        // gets no null here.
        style.bigText(contentText ?: "")
        builder.setStyle(style)
        builder.setContentTitle(contentTitle ?: context.getString(R.string.app_name))
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        // Create notification channel for android oreo and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = context.getString(R.string.zendesk_chat_notification_channel)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            //Now we add a channel to the notification.
            val notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not add a second one, so this
                // call can run on every post.
                nm.createNotificationChannel(notificationChannel)
            }
            builder.setChannelId(NOTIFICATION_CHANNEL_ID)
        }

        // Build notification and issues it with notification manager.
        val notification = builder.build()
        nm.notify(NOTIFICATION_TAG, NOTIFICATION_ID, notification)
    }

    private const val NOTIFICATION_ID = 54832428
    private const val NOTIFICATION_TAG = "ZDNotificationTag"
    private const val NOTIFICATION_CHANNEL_ID = "ZDNotifChannelID"

}
