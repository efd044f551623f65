/*
 * Raises the pending flag on every value that is set and wraps each observer in an OnceObserver
 * that is given this instance, so the wrapper can read the shared flag.
 */
package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.OnceObserver
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value once: an observer that subscribes later, for example after a
 * configuration change, does not receive a value that was already handled.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    @JvmField val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, OnceObserver(this, observer))
    }

    override fun setValue(value: T?) {
        // The flag goes up before super.setValue notifies the observers.
        pending.set(true)
        super.setValue(value)
    }
}
