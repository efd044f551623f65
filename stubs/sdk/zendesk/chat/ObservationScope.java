// Plain stand-in for the hosted Zendesk Chat SDK's observation scope.
package zendesk.chat;

public class ObservationScope {
    private boolean cancelled;

    /**
     * Only sets the flag here; in the Chat SDK, cancelling a scope also stops updates to the
     * observers registered with it.
     */
    public void cancel() { cancelled = true; }

    public boolean isCancelled() { return cancelled; }
}
