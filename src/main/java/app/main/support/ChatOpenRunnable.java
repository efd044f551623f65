/*
 * Runnable that opens a chat session through the launcher held in ChatRegistry.zendeskChat,
 * passing the captured subject, message and dashboard activity; ChatOpenClickListener posts it
 * after a delay.
 */
package app.main.support;

import app.support3.ChatLauncher;
import chat.ChatRegistry;

import com.alsabex.selfcare.v2.main.LegacyDashboardActivity;

public final class ChatOpenRunnable
implements Runnable {
    public final String chatSubject;
    public final String chatMessage;
    public final LegacyDashboardActivity activity;

    public ChatOpenRunnable(String chatSubject, String chatMessage, LegacyDashboardActivity activity) {
        this.chatSubject = chatSubject;
        this.chatMessage = chatMessage;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The launcher is read when the runnable runs, not when it is built.
        ChatLauncher zendeskChat = ChatRegistry.zendeskChat;
        zendeskChat.open(this.chatSubject, this.chatMessage, this.activity);
    }
}
