/*
 * Watches one box of a multi-box OTP entry. Typing a character moves focus to the next box and
 * clearing it moves focus back. After each change the text of all boxes is joined, and a
 * six-character result enables the continue button and submits the code at once.
 */
package com.alsabex.selfcare.v2.login

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.listeners5.OtpInputFragment
import com.alsabex.localization.getString

internal class OtpTextWatcher(
    private val index: Int,
    private val digitIds: List<Int>,
    private val editTexts: List<EditText?>,
    private val otpFragment: OtpInputFragment,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The last box, at index digitIds.size - 1, has no next box. With six ids, index 5 keeps
        // focus.
        if (s?.length == 1 && index < digitIds.size - 1) {
            editTexts[index + 1]?.requestFocus()
        }

        with(otpFragment) {
            // Null boxes add nothing, so the joined length counts only text that is present.
            val otpEntered = editTexts.joinToString("", transform = { et ->
                et?.text?.toString().orEmpty()
            })

            // A complete code has six digits
            if (otpEntered.length == 6) {
                otp = otpEntered
                bContinue.isEnabled = true
                bContinue.text = getString("verify")
                submitOtp(otpEntered)
                // The listener captures this exact code, so a later tap resubmits it. It is
                // replaced each time a new full code is reached.
                bContinue.setOnClickListener { submitOtp(otpEntered) }
            } else {
                bContinue.isEnabled = false
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Focus moves back only when the box is empty and is not the first one.
        if (s == null || s.isEmpty()) {
            if (index > 0) {
                editTexts[index - 1]?.requestFocus()
            }
        }
    }
}
