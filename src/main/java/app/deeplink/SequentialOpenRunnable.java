/*
 * Opens every container of a destination in listed order on the host's handler thread, never
 * clearing the stack, so a multi-level destination is built from its first container to its last.
 */
package app.deeplink;

import android.os.Bundle;

public class SequentialOpenRunnable implements Runnable {

    public final Destination destination;
    public final DeeplinkRouter.NavigationHost host;

    public SequentialOpenRunnable(DeeplinkRouter openDeeplinks, Destination destination,
            DeeplinkRouter.NavigationHost host) {
        this.destination = destination;
        this.host = host;
    }

    @Override
    public void run() {
        for (int i = 0; i < destination.containerIds.length; i++) {
            int containerId = destination.containerIds[i];
            boolean isLast = i == destination.containerIds.length - 1;
            // Only the last container gets the destination's args and earlier ones open with null.
            // A destination with no container ids opens nothing.
            Bundle args = isLast ? destination.args : null;
            host.openScreen(containerId, false, args);
        }
    }
}
