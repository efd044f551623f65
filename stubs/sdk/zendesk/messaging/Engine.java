// Plain stand-in for the hosted Zendesk Messaging SDK's conversation engine.
package zendesk.messaging;

public interface Engine {
}
