// Plain stand-in for the hosted Zendesk Chat SDK's chat provider: there is never a chat, so the state stays null and sends fail.
package zendesk.chat;

import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

public class ChatProvider {
    private String department;

    public ChatState getChatState() { return null; }

    public void setDepartment(String departmentName, ZendeskCallback<Void> callback) {
        department = departmentName;
        if (callback != null) callback.onSuccess(null);
    }

    public void clearDepartment(ZendeskCallback<Void> callback) {
        department = null;
        if (callback != null) callback.onSuccess(null);
    }

    public String getDepartment() { return department; }

    /**
     * The observer is never called and the scope is ignored, while the SDK pushes each chat state
     * change to it.
     */
    public void observeChatState(ObservationScope scope, Observer<ChatState> observer) {}

    public void sendChatRating(ChatRating rating, ZendeskCallback<Void> callback) {
        if (callback != null) callback.onError(new ErrorResponse("Chat is not available"));
    }

    public void sendChatComment(String comment, ZendeskCallback<Void> callback) {
        if (callback != null) callback.onError(new ErrorResponse("Chat is not available"));
    }
}
