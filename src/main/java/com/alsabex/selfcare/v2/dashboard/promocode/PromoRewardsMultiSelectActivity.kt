/*
 * Hosts RewardFragment so that promo codes can be picked, then returns the picked codes to the
 * caller. onCreate copies the caller's multi-selection flag and turns on the external rewards
 * filter for the fragment. When the PromoEventListener callback reaches onEvent, the list is put
 * under "PromoCodes" in a RESULT_OK intent and the activity finishes. TraceMachine calls bracket
 * onCreate, and onStart and onStop report to ApplicationStateMonitor.
 */
package com.alsabex.selfcare.v2.dashboard.promocode

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import app.databinding.FragmentContainerBinding
import com.alsabex.selfcare.v2.dashboard.reward.RewardFragment
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import pk.com.onic.R

@Instrumented
class PromoRewardsMultiSelectActivity : AppCompatActivity(), PromoRewardsFragment.PromoEventListener, TraceFieldInterface {

  /**
   * The binding is inflated lazily on first use, which is the setContentView call in onCreate.
   */
  private val _binding: FragmentContainerBinding by lazy {
    FragmentContainerBinding.inflate(layoutInflater)
  }

  override fun onEvent(t: Any?) {
    val intent = Intent().apply {
      // t must be a non-null ArrayList, or the cast throws.
      putParcelableArrayListExtra("PromoCodes", t as ArrayList<out Parcelable>)
    }
    setResult(RESULT_OK, intent)
    finish()
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    TraceMachine.startTracing("PromoRewardsMultiSelectActivity")
    // enterMethod is retried until it returns without a NoSuchFieldError; any other exception
    // propagates.
    while (true) {
      try {
        TraceMachine.enterMethod(null, "PromoRewardsMultiSelectActivity#onCreate", null)
      } catch (NoSuchFieldError: NoSuchFieldError) {
        continue
      }
      break
    }
    super.onCreate(savedInstanceState)
    setContentView(_binding.root)
    val bundle = Bundle().apply {
      // The caller's flag is copied, defaulting to false when the extra is absent.
      putBoolean(
        "MULTI_SELECTION_PROMO_CODE_FLOW",
        intent.getBooleanExtra("MULTI_SELECTION_PROMO_CODE_FLOW", false)
      )
      putBoolean(
        "enable_external_rewards_filter",
        true
      )
    }
    // After recreation the fragment manager restores the existing fragment, so adding one again
    // would create a duplicate.
    if (savedInstanceState == null) {
      RewardFragment.newInstance(bundle).let {
        supportFragmentManager.beginTransaction().apply {
          add(R.id.fragmentContainerView, it)
          commit()
        }
      }
    }
    // This pairs with enterMethod, but an exception thrown in between skips it.
    TraceMachine.exitMethod()
  }

  public override fun onStart() {
    super.onStart()
    ApplicationStateMonitor.getInstance().activityStarted()
  }

  public override fun onStop() {
    super.onStop()
    ApplicationStateMonitor.getInstance().activityStopped()
  }

  // No trace is kept for this activity.
  override fun _nr_setTrace(trace: Trace?) {
  }

}
