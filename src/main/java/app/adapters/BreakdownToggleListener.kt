/*
 * Once the watched animation ends, sets the breakdown toggle's label and end-side arrow icon from
 * the list's visibility at that moment.
 */
package app.adapters

import android.animation.Animator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.animation.AnimatorListenerAdapter
import com.alsabex.localization.getString
import pk.com.onic.R

class BreakdownToggleListener(private val v: RecyclerView,
                              private val toggle: TextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        // Only VISIBLE counts as shown, while INVISIBLE and GONE both get the show label, so the
        // list's visibility must already be set when the animation ends.
        if (v.visibility == View.VISIBLE) {
            toggle.text = getString("bill_hide_breakdown")
            toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less_blue_24dp, 0)
        } else {
            toggle.text = getString("bill_show_breakdown")
            toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_blue_24dp, 0)
        }
    }
}
