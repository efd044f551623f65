/*
 * One static helper that sets a TextView's text and its link handling together.
 */
package textlinks

import android.text.method.LinkMovementMethod
import android.widget.TextView

/**
 * Shows text whose links open when tapped.
 */
object TextLinkUtils {
    fun setLinkedText(textView: TextView, text: CharSequence) {
        textView.text = text
        // Without this movement method, link spans show but ignore taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
