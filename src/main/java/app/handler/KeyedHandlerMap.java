/*
 * Manages key-to-Handler maps by copying. putHandler and removeHandler never change the map passed
 * in; they return an edited copy, so a caller swaps its reference while readers still iterating an
 * older map in dispatchToAll are unaffected. dispatchToAll then notifies each key on its own
 * Handler.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class KeyedHandlerMap {
    public interface KeyCallback<T> {
        void onResult(T key);
    }

    public synchronized <T> HashMap<T, Handler> putHandler(T key, Handler handler, Map<T, Handler> original) {
        HashMap<T, Handler> map;
        map = new HashMap<>(original);
        // A null handler is replaced by one on the calling thread's looper, so later callbacks for
        // this key run on that thread.
        if (handler == null) handler = new Handler(Looper.myLooper());
        map.put(key, handler);
        return map;
    }

    public synchronized <T> HashMap<T, Handler> removeHandler(T key, Map<T, Handler> original) {
        HashMap<T, Handler> map;
        map = new HashMap<>(original);
        map.remove(key);
        return map;
    }

    public <T> void dispatchToAll(Map<T, Handler> list, KeyCallback<T> callback) {
        for (Map.Entry<T, Handler> entry : list.entrySet()) {
            Handler h = entry.getValue();
            // A null handler value, which putHandler never stores, makes the callback run at once
            // on the dispatching thread.
            if (h == null) {
                callback.onResult(entry.getKey());
            } else {
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(entry.getKey());
                    }
                });
            }
        }
    }
}
