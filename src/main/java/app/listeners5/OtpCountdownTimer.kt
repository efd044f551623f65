/*
 * Shows the OTP expiry countdown in an OTPFragmentV2. Each one-second tick formats the remaining
 * time into tvExpires, colored by urgency, and reveals tvResendOTP once the remaining count
 * reaches resendThreshold. On finish the countdown is hidden and resend is shown.
 */
package app.listeners5

import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.alsabex.localization.getString
import com.alsabex.selfcare.v2.login.OTPFragmentV2
import pk.com.onic.R

/**
 * Custom class for showing the otp expires in.
 * */
class OtpCountdownTimer(
    millisInFuture: Long,
    private val fragment: OTPFragmentV2,
    private val resendThreshold: Long,
) : CountDownTimer(millisInFuture, MILLISECONDS_PER_SECOND) {

    override fun onTick(millisUntilFinished: Long) {
        // Skips the tick when the fragment is detached, because requireContext below would throw.
        if (fragment.activity == null || !fragment.isAdded) return
        // Adds a full second before dividing, so 89,500 ms gives 90. Then c is that count within
        // an hour, seconds is c / 60 and millis2 is millis % 60, so 90 becomes 1 and 30.
        val millis = (millisUntilFinished + MILLISECONDS_PER_SECOND) / MILLISECONDS_PER_SECOND
        val c = millis % 3600
        val seconds = c / 60
        val millis2 = millis % 60
        val countTime = ContextCompat.getColor(
            fragment.requireContext(),
            if (c <= 20) R.color.error_text_color else R.color.green_text
        )

        val expireText = getString("otp_expires_in").plus(" ")
        val countTimeText =
            String.format(getString("lbl_fmt_countdown_seconds"), seconds, millis2)
        val spannableString = SpannableString(countTimeText)
        spannableString.setSpan(
            ForegroundColorSpan(
                countTime
            ),
            0,
            countTimeText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val builtSpannableString =
            SpannableStringBuilder(expireText).append(spannableString)

        fragment.tvExpires.text = builtSpannableString
        // Only ever makes the resend view visible; nothing here hides it again.
        if (c <= resendThreshold) {
            fragment.tvResendOTP.visibility = View.VISIBLE
        }
    }

    override fun onFinish() {
        fragment.tvExpires.visibility = View.GONE
        fragment.tvResendOTP.visibility = View.VISIBLE
    }

    private companion object {
        const val MILLISECONDS_PER_SECOND: Long = 1000
    }
}
