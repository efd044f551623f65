/*
 * Sets up six single-digit OTP slots whenever setMode is called, ignoring the mode value. Each
 * slot gets a "0" hint, a one-character length filter, a text watcher and a backspace key
 * listener.
 */
package app.listeners5

import android.text.InputFilter
import android.widget.EditText
import com.alsabex.selfcare.v2.login.OTPFragmentV2
import com.alsabex.selfcare.v2.login.OtpTextWatcher
import pk.com.onic.R

class OtpInputFragment : OTPFragmentV2() {

    private fun setOTPData() {
        val otpEdittextId = arrayListOf(
            R.id.slot1, R.id.slot2,
            R.id.slot3, R.id.slot4,
            R.id.slot5, R.id.slot6
        )
        // Entries are null when the fragment's view is not created or lacks the id, and the safe
        // calls below then skip that slot.
        val etSlot = otpEdittextId.map {
            view?.findViewById<EditText>(it)
        }

        etSlot.forEachIndexed { index, editText ->
            editText?.hint = DEFAULT_VALUE.toString()
            editText?.setHintTextColor(resources.getColor(R.color.promo_et_hint_color))
            // Each watcher and key listener receives its own index plus every slot, so all six
            // share the same id and view lists.
            editText?.addTextChangedListener(OtpTextWatcher(index, otpEdittextId, etSlot, this))
            editText?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(1))
            editText?.setOnKeyListener(
                BackspaceFocusListener(
                    editText,
                    index,
                    etSlot
                )
            )
        }
    }

    override fun setMode(i: Int) {
        setOTPData()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
