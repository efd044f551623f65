/*
 * Keeps the account-number field of PaymentConfirmationActivity to a 2-character prefix plus up to
 * 9 more, 11 in all. It checks the text against the activity's regex to switch the pay button, and
 * it draws the prefix bold purple with the rest black. onTextChanged first enables the button for
 * any non-empty text, and afterTextChanged may then overrule it. Each programmatic setText is
 * wrapped in removing and re-adding activity.textWatcher, so the rewrite does not re-enter the
 * watcher; this works only while that field holds this instance.
 */
package app.payment

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.alsabex.selfcare.v2.dashboard.paymentOption.PaymentConfirmationActivity
import com.google.android.material.textfield.TextInputLayout
import pk.com.onic.R

class PaymentTextWatcher(val activity: PaymentConfirmationActivity) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        activity.binding.buttonPayNow.isEnabled = !charSequence.isNullOrEmpty()
    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null) {
            return
        }
        val s = editable.toString()

        // For example, "AB1234567890" (12 characters) becomes "AB123456789", with the caret at 11.
        if (s.length > 11) {
            // limit the input to 11 characters
            val editText = activity.binding.clAccountDetails.etAccountNum
            editText.removeTextChangedListener(activity.textWatcher)
            editText.setText(s.substring(0, 11))
            editText.setSelection(11)
            editText.addTextChangedListener(activity.textWatcher)
            return
        }
        // restore the prefix when fewer than two characters remain, otherwise validate and enable/disable the pay button
        if (s.isEmpty() || s.length < 2) {
            val editText = activity.binding.clAccountDetails.etAccountNum
            editText.removeTextChangedListener(activity.textWatcher)
            // setSelection(2) needs cardPrefix to be at least 2 characters long, otherwise it
            // throws.
            editText.setText(activity.cardPrefix)
            editText.setSelection(2)
            editText.addTextChangedListener(activity.textWatcher)
            return
        } else if (activity.accountNumberRegex.matches(s)) {
            activity.binding.clAccountDetails.tilAccountNum.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            activity.binding.clAccountDetails.tilAccountNum.error = null
            activity.binding.buttonPayNow.isEnabled = true
        } else {
            activity.binding.clAccountDetails.tilAccountNum.endIconMode = TextInputLayout.END_ICON_CLEAR_TEXT
            activity.binding.buttonPayNow.isEnabled = false
        }
        activity?.let {
            // At this point s holds 2 to 11 characters.
            if (s.isNotEmpty() && s.length > 1) {
                val spannableString = SpannableString(s)
                val foregroundRedSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        it,
                        R.color.purple
                    )
                )
                // The first two characters, the prefix, get purple and bold. For example, in
                // "AB123", "AB" is purple and bold and "123" is black.
                spannableString.setSpan(
                    foregroundRedSpan,
                    0,
                    2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                if (s.length > 2) {
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                it,
                                R.color.black
                            )
                        ),
                        2,
                        s.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                activity.binding.clAccountDetails.etAccountNum.removeTextChangedListener(activity.textWatcher)

                // Replacing the whole text resets the caret, so the next line moves it to the end,
                // even after an edit in the middle of the text.
                activity.binding.clAccountDetails.etAccountNum.setText(spannableString)
                activity.binding.clAccountDetails.etAccountNum.setSelection(spannableString.length)
                activity.binding.clAccountDetails.etAccountNum.addTextChangedListener(activity.textWatcher)
            }
        }
    }
}
