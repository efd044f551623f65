/*
 * Posted by the router when a delayed destination is already on the back stack; it reopens only
 * the container at index, without clearing the stack, passing the destination's args.
 */
package app.deeplink;

public class DelayedOpenRunnable implements Runnable {

    public final DeeplinkRouter.NavigationHost host;
    public final Destination destination;
    public final int index;

    public DelayedOpenRunnable(DeeplinkRouter openDeeplinks, DeeplinkRouter.NavigationHost host,
            Destination destination, int index) {
        this.host = host;
        this.destination = destination;
        this.index = index;
    }

    @Override
    public void run() {
        host.openScreen(destination.containerIds[index], false, destination.args);
    }
}
