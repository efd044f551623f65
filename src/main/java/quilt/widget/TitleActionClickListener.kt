/*
 * Forwards taps on a title card to the shared action listener, with the card's action and the
 * bundle given at construction.
 */
package quilt.widget

import android.os.Bundle
import android.view.View
import app.api.action.ActionListener
import app.cards.TitleActionCard

/**
 * Dispatches the card's action with the section's bundle; without a listener the tap does nothing.
 */
class TitleActionClickListener(
    private val listener: ActionListener?,
    private val card: TitleActionCard,
    private val bundle: Bundle?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null bundle is still dispatched as is.
        listener?.dispatch(card.action, bundle)
    }
}
