/*
 * Abstract base that only stores a target object and the Handler paired with it.
 */
package app.handler;

import android.os.Handler;

public abstract class HandlerHolder {
    public Object target;
    public Handler handler;

    public HandlerHolder(Object target, Handler handler) {
        this.target = target;
        this.handler = handler;
    }
}
