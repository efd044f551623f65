/*
 * Listens for lifecycle start and stop events through annotated callbacks, calling register on
 * ON_START and unregister on ON_STOP.
 */
package com.alsabex.selfcare.v2.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class DashboardLifecycleObserver : LifecycleObserver {
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  fun register() {
    throw NullPointerException()
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  fun unregister() {
    throw NullPointerException()
  }
}
