/*
 * Clears the promo code field's error state as the user types. On every text change it hides the
 * invalid-code message and sets the input's background tint to R.color.red. The before and after
 * callbacks are left empty.
 */
package app.promocode.ui

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alsabex.selfcare.v2.dashboard.promocode.PromoRewardsFragment
import pk.com.onic.R

class PromoCodeWatcher(private val fragment: PromoRewardsFragment): TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        fragment.binding.tvInvalidPromoCode.visibility = View.GONE
        // requireContext throws if the fragment is not attached at that moment.
        fragment.binding.etPromoCode.backgroundTintList = ColorStateList.valueOf(
            fragment.requireContext().getColor(
                R.color.red
            )
        )
    }
}
