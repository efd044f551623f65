/*
 * Base for dialog-style activities that reports each start and stop to the app-state monitor and
 * offers an AddonsProvider resolved lazily through Koin.
 */
package com.alsabex.selfcare.ui.dialog.common

import android.app.Activity
import com.newrelic.agent.android.background.ApplicationStateMonitor
import app.tracking.AddonsProvider
import org.koin.android.ext.android.inject

/**
 * Base dailog activities for common dailogs
 * */
abstract class BaseDialogActivityKt: Activity() {
    val injected: AddonsProvider by inject()

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted();
    }
    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
