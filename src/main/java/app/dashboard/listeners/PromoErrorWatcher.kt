/*
 * A TextWatcher that hides the promo error label once the field holds non-blank text; blank or
 * null text leaves the label as it is, and the watcher never shows the label.
 */
package app.dashboard.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.ScheduleFormBinding

class PromoErrorWatcher(private val binding: ScheduleFormBinding) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        editable?.takeIf { it.toString().isNotBlank() }?.let {
            binding.tvPromoError.visibility = View.GONE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
