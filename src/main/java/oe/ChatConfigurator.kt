/*
 * Construction alone does the work: each instance's init block calls init on the shared Chat
 * instance.
 */
package oe

import android.content.Context
import supportapi.SupportSettingsApi as ChatDataProvider
import zendesk.chat.Chat

/**
 * Starts the Zendesk Chat SDK with the app's chat account key.
 */
class ChatConfigurator(context: Context, chatDataProvider: ChatDataProvider) {
    init {
        Chat.INSTANCE.init(context, chatDataProvider.getZendeskAccountKey())
    }
}
