// Plain stand-in for the hosted Zendesk Core SDK's user identity.
package zendesk.core;

public interface Identity {
}
