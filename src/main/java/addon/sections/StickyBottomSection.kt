/*
 * Renders a sticky footer from the first EmptyTitleCard, TitleActionCard and LinkCard found among
 * the section's components. The footer layout is inflated from a ViewStub on first use and reused
 * on later calls. Each card fills one child view: the button, the button text or the footer text.
 * A view is hidden when its card or that card's data is missing.
 */
package addon.sections

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import app.api.action.ActionListener
import app.cards.EmptyTitleCard
import app.cards.LinkCard
import app.cards.TitleActionCard
import app.quilt.tiles.ClickHandlerListener
import com.alsabex.localization.localize
import pk.com.onic.R
import util.ReenableButton
import click.ClickableItem

class StickyBottomSection : BaseSection() {
    override fun renderView(parent: View, clickListener: ActionListener?, bundle: Bundle?): View? {
        val emptyTitle = components?.filterIsInstance(EmptyTitleCard::class.java)?.firstOrNull()
        val titleAction = components?.filterIsInstance(TitleActionCard::class.java)?.firstOrNull()
        val link = components?.filterIsInstance(LinkCard::class.java)?.firstOrNull()

        // When none of the three card types is present, nothing is inflated and null is returned.
        if (emptyTitle == null && titleAction == null && link == null) return null

        // If the lookup returns a view that is no longer a ViewStub, it is used as is rather than
        // inflated again.
        val reference = parent.findViewById<View>(R.id.stubBottomSticky).let {
            if (it is ViewStub) it.inflate() else it
        }.apply {
            val buttonView = findViewById<Button>(R.id.button)
            val buttonTextView = findViewById<TextView>(R.id.button_text)
            val footerTextView = findViewById<TextView>(R.id.footer_text)

            titleAction?.data?.let { data ->
                buttonView.text = data.title?.localize()
                buttonView.isVisible = true
                buttonView.setOnClickListener(object : ClickableItem() {
                    override fun onItemClick(v: View) {
                        clickListener?.dispatch(titleAction.action, bundle)
                        // The button is disabled right after dispatch, and ReenableButton is
                        // posted with a 3500 ms delay on the current thread's looper.
                        buttonView.isEnabled = false
                        Handler().postDelayed(ReenableButton(buttonView), 3500)
                    }
                })
            } ?: run {
                buttonView.isVisible = false
            }

            emptyTitle?.data?.let {
                buttonTextView.text = it.title?.localize()
                buttonTextView.isVisible = true
                buttonTextView.setOnClickListener(ClickHandlerListener(clickListener, emptyTitle, 5))
            } ?: run { buttonTextView.isVisible = false }

            link?.data?.let {
                footerTextView.text = it.description?.localize()

                // The footer is shown only for a non-blank description. With a blank one, its
                // visibility is left as it was rather than hidden.
                if (!it.description.isNullOrBlank()) footerTextView.isVisible = true
            } ?: run { footerTextView.isVisible = false }
        }

        return reference
    }
}
