/*
 * Wraps an observer so that a value reaches it only while the event's pending flag is set.
 * compareAndSet clears the flag in the same atomic step. If several OnceObservers wrap one event,
 * only the first to see a pending value delivers it.
 */
package app.ui;

import androidx.lifecycle.Observer;

import common.SingleLiveEvent;

import kotlin.jvm.internal.Intrinsics;

public final class OnceObserver implements Observer {

    public final SingleLiveEvent event;
    public final Observer observer;

    public OnceObserver(SingleLiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        SingleLiveEvent oneTimeEvent = this.event;
        Observer wrapped = this.observer;
        Intrinsics.checkNotNullParameter(oneTimeEvent, "this$0");
        Intrinsics.checkNotNullParameter(wrapped, "$observer");
        if (oneTimeEvent.pending.compareAndSet(true, false)) {
            wrapped.onChanged(obj);
        }
    }
}
