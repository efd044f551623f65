/*
 * Counts down the view model's otpDurationSeconds once per one-second tick, and forces it to zero
 * when the timer finishes.
 */
package app.listeners5

import android.os.CountDownTimer
import com.alsabex.selfcare.v2.login.LoginFlowViewModel

class LoginFlowTimer(
    private val viewModel: LoginFlowViewModel,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        viewModel.otpDurationSeconds--
    }

    override fun onFinish() {
        viewModel.otpDurationSeconds = 0
    }
}
