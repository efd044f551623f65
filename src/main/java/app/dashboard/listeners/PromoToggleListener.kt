/*
 * Expands or collapses a schedule form's promo text on each click, switching the chevron between
 * up and down. The open flag lives in a shared Ref.BooleanRef, so any holder of that ref sees the
 * same state.
 */
package app.dashboard.listeners

import android.view.View
import app.databinding.ScheduleFormBinding
import kotlin.jvm.internal.Ref
import pk.com.onic.R

class PromoToggleListener(
    private val isShowingPromoText: Ref.BooleanRef,
    private val binding: ScheduleFormBinding,
    private val isPromoVisible: Boolean,
    private val promoTexts: Pair<String, CharSequence>
) : View.OnClickListener {


    override fun onClick(view: View?) {
        if (!isShowingPromoText.element) {
            // If isPromoVisible is false, the text stays GONE, yet the chevron still turns up and
            // the flag still becomes true.
            binding.promoText.visibility = if (isPromoVisible) View.VISIBLE else View.GONE
            binding.promoText.text = promoTexts.second
            binding.chevronIcon.setImageResource(R.drawable.ic_chevron_up)
            isShowingPromoText.element = true
        } else {
            binding.promoText.visibility = View.GONE
            binding.promoText.text = promoTexts.second
            binding.chevronIcon.setImageResource(R.drawable.ic_chevron_down)
            isShowingPromoText.element = false
        }
    }

}
