// Plain stand-in for the hosted Zendesk Chat SDK's providers.
package zendesk.chat;

public class Providers {
    private final ChatProvider chatProvider = new ChatProvider();
    private final PushNotificationsProvider pushNotificationsProvider = new PushNotificationsProvider();

    public ChatProvider chatProvider() { return chatProvider; }

    public PushNotificationsProvider pushNotificationsProvider() { return pushNotificationsProvider; }
}
