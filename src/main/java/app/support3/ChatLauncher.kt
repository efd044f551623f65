package app.support3

import android.content.Context
import oe.SupportHolder
import pk.com.onic.R
import session2.SessionStore
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatMenuAction
import zendesk.chat.PreChatFormFieldStatus
import zendesk.chat.Providers
import zendesk.messaging.MessagingActivity

/**
 * Helper for opening the native zendesk chat SDK.
 */
class ChatLauncher(context: Context, val settings: SessionStore) {

    var providers: Providers
    var defaultDepartment = "General"

    init {
        // Chat is initialised with the app's chat account key before the providers are read. The
        // providers result is non-null asserted, so construction throws if it is null.
        Chat.INSTANCE.init(context, SupportHolder.chatDataProvider.getZendeskAccountKey())
        providers = Chat.INSTANCE.providers()!!
    }

    fun startChat(department: String?, accessToken: String, context: Context) {
        val chatConfiguration = ChatConfiguration.builder()
                .withChatMenuActions(ChatMenuAction.END_CHAT)
                .withTranscriptEnabled(settings.isLoggedIn)
                .withOfflineFormEnabled(false)
                .withPreChatFormEnabled(false)
                .withNameFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                .withEmailFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                .withPhoneFieldStatus(PreChatFormFieldStatus.REQUIRED)
                .withDepartmentFieldStatus(PreChatFormFieldStatus.OPTIONAL)
                .build()

        // The access token is written to the session store before the chat screen opens.
        settings.accessToken = accessToken

        // If no department has been given, use the default one
        @Suppress("NAME_SHADOWING")
        val department: String = department ?: defaultDepartment

        val chatProvider = providers.chatProvider()
        if (chatProvider.chatState?.isChatting() == true) { // clear the department selection only when already chatting and another department is asked for
            if (department != defaultDepartment)
                chatProvider.clearDepartment(null)
        }
        // This runs on every call, after any clearing above, so the chosen or default department
        // is always the one set.
        chatProvider.setDepartment(department, null)

        MessagingActivity.builder()
                .withBotLabelStringRes(R.string.app_name)
                .withToolbarTitleRes(R.string.support_chat_title)
                .withEngines(ChatEngine.engine())
                .show(context, chatConfiguration)
    }

}
