package app.connection;

import android.os.Handler;

import connectivity.ConnectionChannel;
import connectivity.ConnectionLoader;
import connectivity.ConnectionObserver;

/**
 * Registers loaders, observers and secondary channels, each with the Handler passed alongside it.
 */
public interface ConnectionHandler {
    ConnectionChannel getPrimaryChannel();

    ConnectionObserver getObserver();

    void registerLoader(ConnectionLoader loader, Handler handler);

    void registerObserver(ConnectionObserver observer, Handler handler);

    void registerSecondaryChannel(ConnectionChannel channel, Handler handler);
}
