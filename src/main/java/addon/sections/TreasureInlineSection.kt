/*
 * Renders an inline treasure badge from the first NotificationCard in the section's components,
 * and returns null when there is none. The wrapper comes from inflating the stubTreasure ViewStub
 * the first time and from stubTreasureInflated after that. Glide loads the card's image into a
 * floating action button, which is tinted with the card's colour and wired to CardClickListener,
 * and a count label is filled in.
 */
package addon.sections

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.core.view.isVisible
import app.api.action.ActionListener
import app.cards.NotificationCard
import app.quilt.tiles.CardClickListener
import com.bumptech.glide.Glide
import com.alsabex.localization.localize
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pk.com.onic.R

class TreasureInlineSection : BaseSection() {
    override fun renderView(parent: View, clickListener: ActionListener?, bundle: Bundle?): View? {
        components?.filterIsInstance(NotificationCard::class.java)?.firstOrNull()?.let { notificationCard ->
            val wrapperView: View =
                parent.findViewById<ViewStub>(R.id.stubTreasure)?.inflate() ?: parent.findViewById(R.id.stubTreasureInflated)
            val treasureButton = wrapperView.findViewById<FloatingActionButton>(R.id.listen_button)
            val textView = wrapperView.findViewById<TextView>(R.id.textOne)

            Glide.with(wrapperView)
                .load(notificationCard.data!!.imageUrl)
                .placeholder(R.drawable.ic_treasure)
                .into(treasureButton)

            treasureButton.setOnClickListener(CardClickListener(clickListener, notificationCard, 3))
            // A colour string that Color.parseColor cannot parse falls back to the
            // circlesSeconday_03 resource colour.
            val backgroundColor = try {
                Color.parseColor(notificationCard.data!!.backgroundColor)
            } catch (e: Exception) {
                wrapperView.context.resources.getColor(R.color.circlesSeconday_03)
            }
            treasureButton.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            val count = notificationCard.data!!.notificationCount
            textView.text = count.toString().localize()
            // The count text is always set but shown only for counts above zero, so a count of 0
            // keeps it hidden.
            textView.isVisible = count > 0
            return wrapperView
        }

        return null
    }
}
