/*
 * Hosts NumberSelectionFragment in a single-container layout and reports its lifecycle to New
 * Relic. onCreate opens a trace, inflates the lazy binding, colours the status bar, adds the
 * fragment only when there is no saved state, then closes the trace. onStart and onStop tell
 * ApplicationStateMonitor that the activity became visible or hidden, so it can track when the app
 * is in the foreground.
 */
package com.alsabex.selfcare.v2.numberSelection

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.databinding.FragmentContainerBinding
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import pk.com.onic.R

@Instrumented
class LineSelectionActivity : AppCompatActivity(),TraceFieldInterface {

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later access
     * returns that same view tree.
     */
    private val binding: FragmentContainerBinding by lazy {
        FragmentContainerBinding.inflate(layoutInflater)
    }

    override fun _nr_setTrace(trace: Trace?) {
        // the trace is not kept; onCreate traces without a parent trace
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The trace is opened before super.onCreate, so framework setup, inflation and the
        // fragment transaction are all measured until exitMethod below.
        TraceMachine.startTracing("LineSelectionActivity")
        try {
            TraceMachine.enterMethod(null, "LineSelectionActivity#onCreate", null)
        } catch (e: NoSuchFieldError) {
            TraceMachine.enterMethod(null, "LineSelectionActivity#onCreate", null)
        }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // change status bar color
        val color = ContextCompat.getColor(this, R.color.colorPrimary)
        // Plain assignment replaces any other visibility flags. Dark icons are requested so they
        // stay readable on the colorPrimary bar set next.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = color
        if (savedInstanceState == null) {
            val f = NumberSelectionFragment()
            // The fragment is added only on first creation; after recreation the restored one is kept.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragmentContainerView, f)
                    .commit()
        }
        TraceMachine.exitMethod()

    }

    public override fun onStart() {
        super.onStart()
        // Paired with activityStopped in onStop, so each start the monitor sees has a matching
        // stop.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    public override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
