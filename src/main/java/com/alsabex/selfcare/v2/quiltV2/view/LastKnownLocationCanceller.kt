/*
 * Ties a location request's cancellation token to a lifecycle. Once registered as an observer, it
 * cancels the token when the owner is destroyed and does nothing on any other lifecycle event.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.tasks.CancellationTokenSource

/**
 * Cancels the pending location request once the lifecycle owner is destroyed.
 */
class LastKnownLocationCanceller
    (private val cancellationTokenSource: CancellationTokenSource) : DefaultLifecycleObserver {

    // This runs only if the observer has been added to the owner's lifecycle; without that,
    // nothing here ever cancels the token.
    override fun onDestroy(owner: LifecycleOwner) {
        cancellationTokenSource.cancel()
    }

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit
}
