/*
 * Hosts the debug preference screens. On first creation it puts a root PreferenceFragment into
 * root_container. When a preference that names a fragment is tapped, onPreferenceStartFragment
 * swaps in a new PreferenceFragment built from that preference's intent extras and pushes it on
 * the back stack, so Back returns to the calling screen. onCreate and the start and stop callbacks
 * also report to tracing and app state monitoring.
 */
package com.alsabex.selfcare.v2.secretprefs

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import pk.com.onic.R

@Instrumented
class PreferenceActivity : AppCompatActivity(R.layout.activity_bill_usage_history),
        PreferenceFragmentCompat.OnPreferenceStartFragmentCallback, TraceFieldInterface {

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing opened here is closed by exitMethod at the end of onCreate, so both calls must
        // stay paired.
        TraceMachine.startTracing("PreferenceActivity");
        TraceMachine.enterMethod(null, "PreferenceActivity#onCreate", null);
        super.onCreate(savedInstanceState)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // The up button is shown as a close icon, and the fragment's home handler finishes
            // this whole activity.
            setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
        }
        // This runs only on the first create; on recreation the restored PreferenceFragment in
        // root_container is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.root_container, PreferenceFragment())
            }.commit()
        }
        TraceMachine.exitMethod();
    }

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        val inputIntent = pref.intent
        // These extras carry "cls", which the new fragment reads to pick its interface; with no
        // intent the arguments are null and the fragment falls back to its default class.
        val inputFragmentArgs = inputIntent?.extras
        val newFragment = PreferenceFragment()

        newFragment.arguments = inputFragmentArgs
        newFragment.setTargetFragment(caller, 0)

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.root_container, newFragment, null)
            // Without the back stack entry, Back would leave the activity instead of returning to
            // the caller screen.
            addToBackStack(null)
        }.commit()
        // Returning true tells the preference library that the fragment switch was handled here.
        return true
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    override fun _nr_setTrace(trace: Trace) {
        // The trace handle is not kept by this activity.
    }
}
