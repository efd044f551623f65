// Plain stand-in for the hosted Zendesk Chat SDK's chat state.
package zendesk.chat;

public class ChatState {
    private final boolean chatting;

    public ChatState(boolean chatting) { this.chatting = chatting; }

    public boolean isChatting() { return chatting; }
}
