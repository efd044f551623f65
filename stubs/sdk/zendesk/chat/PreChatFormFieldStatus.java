// Plain stand-in for the hosted Zendesk Chat SDK's pre-chat form field states.
package zendesk.chat;

public enum PreChatFormFieldStatus {
    REQUIRED, OPTIONAL, HIDDEN
}
