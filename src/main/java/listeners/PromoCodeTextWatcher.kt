/*
 * Only onTextChanged does work; the other two TextWatcher callbacks are left empty.
 */
package listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.databinding.LoadingButtonFormBinding

/**
 * Keeps the add-promo-code form in step with its field: the apply button is enabled only while
 * the field holds more than blanks, and any edit hides the last error.
 */
class PromoCodeTextWatcher(private val binding: LoadingButtonFormBinding) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The error is hidden on every keystroke, so an old message never sits under new input.
        binding.txtError.visibility = View.GONE
        // isNullOrBlank treats null and whitespace-only text alike, so a field holding only spaces
        // keeps the button disabled.
        binding.btnApply.isEnabled = !s.isNullOrBlank()
    }
}
