/*
 * Renders the treasure area from the first NotificationCard and the first TitleActionCard among
 * the components, and returns null if both are missing. It uses the stubTreasure layout, inflating
 * the stub once and using stubTreasureInflated on later lookups. The notification card drives the
 * image button and the count badge, with clicks going through ClickRouter. The title card drives a
 * separate button that dispatches through TitleActionClickListener with the bundle.
 */
package addon.sections

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import app.api.action.ActionListener
import app.cards.NotificationCard
import app.cards.TitleActionCard
import app.quilt.tiles.ClickRouter
import com.bumptech.glide.Glide
import com.alsabex.localization.localize
import com.google.android.material.floatingactionbutton.FloatingActionButton
import pk.com.onic.R
import quilt.widget.TitleActionClickListener

class TreasureSection : BaseSection() {
    override fun renderView(parent: View, clickListener: ActionListener?, bundle: Bundle?): View? {
        val notificationCard = components?.filterIsInstance(NotificationCard::class.java)?.firstOrNull()
        val titleCard = components?.filterIsInstance(TitleActionCard::class.java)?.firstOrNull()

        if (notificationCard == null && titleCard == null) return null

        // A null stub lookup means the stub was already inflated, so the inflated id is searched
        // instead.
        val wrapperView: View =
            parent.findViewById<ViewStub>(R.id.stubTreasure)?.inflate() ?: parent.findViewById(R.id.stubTreasureInflated)
        val treasureButton = wrapperView.findViewById<FloatingActionButton>(R.id.listen_button)
        val textView = wrapperView.findViewById<TextView>(R.id.textOne)
        val buttonCard = wrapperView.findViewById<Button>(R.id.button)

        // Without a notification card, the image button and the count keep whatever visibility
        // they already had; they are not hidden here.
        if (notificationCard != null) {
            treasureButton.isVisible = true
            textView.isVisible = true

            Glide.with(wrapperView)
                .load(notificationCard.data!!.imageUrl)
                .placeholder(R.drawable.ic_treasure)
                .into(treasureButton)

            treasureButton.setOnClickListener(ClickRouter(clickListener, notificationCard, 4))
            // Falls back to circlesSeconday_03 when the card's colour string cannot be parsed.
            val backgroundColor = try {
                Color.parseColor(notificationCard.data!!.backgroundColor)
            } catch (e: Exception) {
                wrapperView.context.resources.getColor(R.color.circlesSeconday_03)
            }
            treasureButton.backgroundTintList = ColorStateList.valueOf(backgroundColor)
            val count = notificationCard.data!!.notificationCount
            textView.text = count.toString().localize()
            textView.isVisible = count > 0
        }

        // The button is hidden when the title card has no data. With no title card at all, its
        // visibility is left untouched.
        if (titleCard != null) {
            titleCard.data?.let {
                buttonCard.text = it.title?.localize()
                buttonCard.isVisible = true
                buttonCard.setOnClickListener(TitleActionClickListener(clickListener, titleCard, bundle))
            } ?: run { buttonCard.isVisible = false }
        }

        return wrapperView
    }
}
