/*
 * Once the watched animation ends, sets the detail toggle's label and end-side arrow from the
 * list's visibility, using the detail strings.
 */
package app.adapters

import android.animation.Animator
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.animation.AnimatorListenerAdapter
import com.alsabex.localization.getString
import pk.com.onic.R

class DetailToggleListener(private val v: RecyclerView,
                           private val toggle: TextView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animator: Animator) {
        if (v.visibility == View.VISIBLE) {
            toggle.text = getString("bill_hide_detail")
            // The 0 arguments clear the start, top and bottom drawables, leaving only the arrow on
            // the end side, which follows the layout direction.
            toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less_blue_24dp, 0)
        } else {
            toggle.text = getString("bill_show_detail")
            toggle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_blue_24dp, 0)
        }
    }
}
