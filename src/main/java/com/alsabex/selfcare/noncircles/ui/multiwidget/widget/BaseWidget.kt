/*
 * Widget base type that observes a lifecycle, with a handler bound to that lifecycle's ON_DESTROY
 * event.
 */
package com.alsabex.selfcare.noncircles.ui.multiwidget.widget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class BaseWidget : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }
}
