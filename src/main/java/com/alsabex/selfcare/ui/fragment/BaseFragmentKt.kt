/*
 * Gives fragments an abstract base that exposes an analytics handler injected through Koin and
 * implements the trace field interface with a setter that does nothing.
 */
package com.alsabex.selfcare.ui.fragment

import androidx.fragment.app.Fragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import app.handler.Analytics2
import org.koin.android.ext.android.inject

@Instrumented
abstract class BaseFragmentKt : Fragment(), TraceFieldInterface {

    /**
     * Resolved lazily through Koin on first access.
     */
    val handler: Analytics2 by inject()

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * NewRelic Trace
     */

    override fun _nr_setTrace(trace: Trace?) {}

}
