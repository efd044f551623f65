package app.callback2;

import android.os.Handler;

import callbackdata.ResultData;

/**
 * Contract for delivering a ResultData through the given Handler.
 */
public interface ResultCallbacks {

    void dispatchResult(ResultData result, Handler handler);

}
