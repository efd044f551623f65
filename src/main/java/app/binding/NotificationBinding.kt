/*
 * Holds the already-found views of a notification tile: a title, a description, and two buttons
 * that are each made of a card, an icon and a label.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.card.MaterialCardView

/**
 * View binding for layout_quilt_component_tile_notification; the root card is both view and card.
 */
class NotificationBinding(
    val card: MaterialCardView,
    val description: TextView,
    val primaryButton: MaterialCardView,
    val primaryButtonIcon: ImageView,
    val primaryButtonText: TextView,
    val view: MaterialCardView,
    val secondaryButton: MaterialCardView,
    val secondaryButtonIcon: ImageView,
    val secondaryButtonText: TextView,
    val title: TextView
) : ViewBinding {
    /**
     * Returns view, not card; the constructor takes the two separately and compares nothing, so
     * they are one card only when the caller passes the same instance twice.
     */
    override fun getRoot(): View = view
}
