// Plain stand-in for the hosted Zendesk Chat SDK's messaging engine.
package zendesk.chat;

import zendesk.messaging.Engine;

public class ChatEngine implements Engine {
    public static Engine engine() { return new ChatEngine(); }
}
