// Plain stand-in for the hosted Zendesk Chat SDK's push parser: with no chat service no push is a chat push.
package zendesk.chat;

import java.util.Map;

public class PushNotificationsProvider {
    public PushData processPushNotification(Map<String, String> data) { return null; }
}
