/*
 * Base for lifecycle observers that gather Rx subscriptions in disposables and dispose all of them
 * on ON_DESTROY.
 */
package com.alsabex.selfcare.noncircles.ui.multiwidget.action

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable

abstract class ActionHandler : LifecycleObserver {
    val disposables = CompositeDisposable()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Once disposed, the CompositeDisposable also disposes anything added to it later.
        disposables.dispose()
    }
}
