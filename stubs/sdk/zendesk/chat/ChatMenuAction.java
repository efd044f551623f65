// Plain stand-in for the hosted Zendesk Chat SDK's chat menu actions.
package zendesk.chat;

public enum ChatMenuAction {
    END_CHAT, CHAT_TRANSCRIPT
}
