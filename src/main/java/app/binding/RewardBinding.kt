/*
 * Holds a reward tile's views: a card with an icon, a logo, a background image and a title, all
 * taken as given.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding

/**
 * View binding for quilt_comp_plan_detail_reward; the root card is both view and card.
 */
class RewardBinding(
    val view: CardView,
    val card: CardView,
    val icon: ImageView,
    val logo: ImageView,
    val background: ImageView,
    val title: TextView
) : ViewBinding {
    /**
     * Returns view; card is kept in its own field even when both are the same card.
     */
    override fun getRoot(): View = view
}
