/*
 * On each click, shows or hides the promo text of a schedule form and sets the chevron icon to
 * match. State is kept in a caller-supplied Ref.BooleanRef, so one flag can be shared outside this
 * listener.
 */
package app.dashboard.listeners

import android.view.View
import app.databinding.ScheduleFormBinding
import kotlin.jvm.internal.Ref
import pk.com.onic.R

class PromoToggleListenerV2(
    private val isShowingPromoText: Ref.BooleanRef,
    private val binding: ScheduleFormBinding,
    private val isPromoVisible: Boolean,
    private val promoTexts: Pair<String, CharSequence>
) : View.OnClickListener {


    override fun onClick(view: View?) {
        if (!isShowingPromoText.element) {
            binding.promoText.visibility = if (isPromoVisible) View.VISIBLE else View.GONE
            binding.promoText.text = promoTexts.second
            binding.chevronIcon.setImageResource(R.drawable.ic_chevron_up)
            isShowingPromoText.element = true
        } else {
            // Collapsing always hides the text, whatever isPromoVisible is, and clears the flag so
            // the next click expands again.
            binding.promoText.visibility = View.GONE
            binding.promoText.text = promoTexts.second
            binding.chevronIcon.setImageResource(R.drawable.ic_chevron_down)
            isShowingPromoText.element = false
        }
    }

}
