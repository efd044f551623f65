package app.callback2;

import android.os.Handler;

import events.RefreshListener;

/**
 * Contract for handing a RefreshListener its Handler.
 */
public interface ResultCallbacks {

    void dispatchResult(RefreshListener result, Handler handler);

}
