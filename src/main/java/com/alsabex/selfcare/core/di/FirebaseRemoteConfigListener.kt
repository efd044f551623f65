/*
 * Reacts to a completed Task<Boolean>: a failure is only logged at debug level, and in every case
 * the Android application is then told the remote config is ready.
 */
package com.alsabex.selfcare.core.di

import com.alsabex.fbrc.RemoteConfigConsumer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import timber.log.Timber

class FirebaseRemoteConfigListener(val scope: Scope) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        if (!task.isSuccessful) {
            Timber.d("FirebaseRemoteConfig: Fetching & Activating firebase configs have failed")
        }
        (scope.androidApplication() as RemoteConfigConsumer).onRemoteConfigReady()
    }
}
