// Plain stand-in for the hosted Zendesk Chat SDK's chat screen settings.
package zendesk.chat;

import java.util.Arrays;
import java.util.List;

public class ChatConfiguration {
    public final List<ChatMenuAction> chatMenuActions;
    public final boolean transcriptEnabled, offlineFormEnabled, preChatFormEnabled;
    public final PreChatFormFieldStatus nameFieldStatus, emailFieldStatus, phoneFieldStatus, departmentFieldStatus;

    ChatConfiguration(Builder b) {
        chatMenuActions = b.chatMenuActions;
        transcriptEnabled = b.transcriptEnabled;
        offlineFormEnabled = b.offlineFormEnabled;
        preChatFormEnabled = b.preChatFormEnabled;
        nameFieldStatus = b.nameFieldStatus;
        emailFieldStatus = b.emailFieldStatus;
        phoneFieldStatus = b.phoneFieldStatus;
        departmentFieldStatus = b.departmentFieldStatus;
    }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private List<ChatMenuAction> chatMenuActions = Arrays.asList(ChatMenuAction.values());
        private boolean transcriptEnabled = true, offlineFormEnabled = true, preChatFormEnabled = true;
        private PreChatFormFieldStatus nameFieldStatus = PreChatFormFieldStatus.OPTIONAL,
                emailFieldStatus = PreChatFormFieldStatus.OPTIONAL,
                phoneFieldStatus = PreChatFormFieldStatus.OPTIONAL,
                departmentFieldStatus = PreChatFormFieldStatus.OPTIONAL;

        public Builder withChatMenuActions(ChatMenuAction... actions) { chatMenuActions = Arrays.asList(actions); return this; }

        public Builder withTranscriptEnabled(boolean enabled) { transcriptEnabled = enabled; return this; }

        public Builder withOfflineFormEnabled(boolean enabled) { offlineFormEnabled = enabled; return this; }

        public Builder withPreChatFormEnabled(boolean enabled) { preChatFormEnabled = enabled; return this; }

        public Builder withNameFieldStatus(PreChatFormFieldStatus status) { nameFieldStatus = status; return this; }

        public Builder withEmailFieldStatus(PreChatFormFieldStatus status) { emailFieldStatus = status; return this; }

        public Builder withPhoneFieldStatus(PreChatFormFieldStatus status) { phoneFieldStatus = status; return this; }

        public Builder withDepartmentFieldStatus(PreChatFormFieldStatus status) { departmentFieldStatus = status; return this; }

        public ChatConfiguration build() { return new ChatConfiguration(this); }
    }
}
