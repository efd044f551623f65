/*
 * Runs the one-time-code bottom sheet. It shows the number or name held by the shared login view
 * model, sends validate and resend actions to that model, and drives a countdown from the model's
 * timer values. The fields otpDurationSeconds and otpTimer are shared between the observers and
 * startOtpTimer, which always cancels the previous countdown before starting a new one. When
 * loading ends while username is set, the sheet switches to an incorrect-code state with a resend
 * button. Subclasses must supply setMode, which is called once the views are bound.
 */
package com.alsabex.selfcare.v2.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import app.adapters.ClickHandler
import app.callbacks.ForwardingCallback
import app.dialog.BaseBottomSheetFragment
import app.listeners.ObserverAdapter
import app.listeners5.FragmentClickListener
import app.listeners5.ForwardingObserver
import app.listeners5.OtpCountdownTimer
import app.nav.menu.TimedState
import app.quilt.tiles.ViewClickAdapter
import app.timing.ModuleKt
import app.ui.UiUtils
import app.ui.click2.DispatchClickListener
import com.alsabex.localization.getString
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import pk.com.onic.R

abstract class OTPFragmentV2 : BaseBottomSheetFragment() {

  var msisdn: String? = null

  private lateinit var tvVerify: TextView
  private lateinit var tvMsgSent: TextView
  private lateinit var tvEmail: TextView
  private lateinit var tvEdit: TextView
  lateinit var tvExpires: TextView
  lateinit var tvResendOTP: TextView
  private lateinit var tvIncorrectOTPError: TextView
  lateinit var bContinue: TextView
  private lateinit var bToastOtp: TextView
  private lateinit var ivCross: ImageView

  protected var username: String? = null
  var otp: String? = null
  private val loginVm: LoginFlowViewModel by sharedViewModel { parametersOf(activity) }

  /**
   * Provides the tick interval (timeout), the fallback duration when the model sends null
   * (startTime), and the isExpired check used after submitting.
   */
  private val timedState: TimedState = ModuleKt()

  protected abstract fun setMode(mode: Int)

  private var otpDurationSeconds = 0L

  private var otpTimer: CountDownTimer? = null

  private fun startOtpTimer() {
    // Cancelling first keeps at most one countdown running when the timer LiveData or the resend
    // LiveData emits again.
    otpTimer?.cancel()

    // Converts seconds to milliseconds, for example 120 seconds gives 120000 ms.
    val millisInFuture = otpDurationSeconds * 1000
    val countDownInterval: Long = timedState.timeout
    // Shows the expiry label and hides the resend link for the length of the countdown.
    tvExpires.isVisible = true
    tvResendOTP.isVisible = false

    otpTimer = OtpCountdownTimer(millisInFuture, this, countDownInterval)
        .start()
  }

  companion object {
    const val DEFAULT_VALUE = 0
    const val DEFAULT_STATE = 0
  }

  override fun getTheme(): Int {
    return R.style.BottomSheetDialog
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.fragment_otp_v2, container, false)
  }

  override fun onViewCreated(
          view: View,
          savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The views are looked up only after this point, so the lateinit fields must not be used
    // before onViewCreated.
    msisdn = loginVm.msisdn

    tvVerify = view.findViewById(R.id.tvVerify)
    tvMsgSent = view.findViewById(R.id.tvMsgSent)
    tvEmail = view.findViewById(R.id.tvEmail)
    tvEdit = view.findViewById(R.id.tvEdit)
    tvExpires = view.findViewById(R.id.tvExpires)
    tvResendOTP = view.findViewById(R.id.tvResendOTP)
    tvIncorrectOTPError = view.findViewById(R.id.tvIncorrectOTPError)
    bContinue = view.findViewById(R.id.bContinue1)
    bToastOtp = view.findViewById(R.id.bToastOtp)
    ivCross = view.findViewById(R.id.ivCross)

    tvVerify.text = getString("verify_email_phone")
    tvMsgSent.text = getString("sent_otp_phone")
    tvEmail.text = msisdn
    tvEdit.text = getString("edit")
    tvResendOTP.text = getString("didnt_get_code")
    bToastOtp.text = getString("btn_otp")
    bContinue.text = getString("verify")

    // If username is "a" and msisdn is "123", the label shows "a123"; otherwise it shows msisdn
    // alone.
    if (loginVm.username != null) {
      tvEmail.text = loginVm.username + msisdn
    }

    tvEdit.setOnClickListener(DispatchClickListener(this, 6))
    ivCross.setOnClickListener(ClickHandler(this, 5))
    setMode(6)
    tvResendOTP.setOnClickListener(ViewClickAdapter(this, 9))

    // A null value falls back to timedState.startTime; zero or a negative value starts no
    // countdown and leaves the labels as they are.
    loginVm.otpTimerLiveData.observe(viewLifecycleOwner, ForwardingCallback(
        { seconds: Long? ->
          otpDurationSeconds = seconds ?: timedState.startTime
          if (otpDurationSeconds > 0L) {
            startOtpTimer()
          }
        }, 3)
    )

    loginVm.isLoading.observe(viewLifecycleOwner, ForwardingObserver(
        { loading: Boolean ->
          if (loading) {
            // Loading only cancels the countdown; it restarts only when a new timer value arrives.
            otpTimer?.cancel()
          } else {
            // The error state appears only when username is non-null. It stops the countdown,
            // swaps expiry for resend and re-enables the button with a new click handler.
            if (username != null) {
              otpTimer?.cancel()
              tvExpires.isVisible = false
              tvResendOTP.isVisible = true
              tvIncorrectOTPError.text = getString("incorrect_otp")
              tvIncorrectOTPError.isVisible = true
              bContinue.text = getString("resend_otp")
              bContinue.isEnabled = true
              bContinue.setOnClickListener(FragmentClickListener(this, 0))
            }
          }
        }, 0)
    )

    loginVm.setFcmToken("OTPFragment")
  }

  override fun onDestroy() {
    // A CountDownTimer keeps ticking until it is cancelled, so it is stopped here before the
    // fragment goes away.
    otpTimer?.cancel()
    super.onDestroy()
  }

  fun onContinueClicked() {
    tvIncorrectOTPError.isVisible = false
    bContinue.isEnabled = false
    // Hides any earlier error and disables the button until the model responds.
    loginVm.execute(action = LoginFlowViewModel.Action.ResendOtp)
    // Uses the same rule as the first timer observer: a null value uses startTime, and only a
    // positive duration restarts the countdown.
    loginVm.resendTimerLiveData.observe(viewLifecycleOwner, ObserverAdapter({ time: Long? ->
      otpDurationSeconds = time ?: timedState.startTime
      if (otpDurationSeconds > 0L) {
        startOtpTimer()
      }
    }, 2))
  }

  fun submitOtp(otp: String) {
    // Marks the button as verifying and disables it, so no second submit can happen while
    // validation runs.
    bContinue.text = getString("verifying")
    bContinue.isEnabled = false
    UiUtils.hideKeyboard(tvResendOTP)

    loginVm.execute(false, LoginFlowViewModel.Action.ValidateOtp(otp))

    // If the timed state has already expired, the countdown is cancelled and its finish handling
    // runs immediately instead of waiting for the last tick.
    if (timedState.isExpired) {
      otpTimer?.cancel()
      otpTimer?.onFinish()
    }
  }
}
