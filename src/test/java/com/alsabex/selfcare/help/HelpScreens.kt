/*
 * Lets tests tap a visible text anywhere under a view: withText finds it by a depth-first search,
 * and tap climbs to the first ancestor with a click listener.
 */
package com.alsabex.selfcare.help

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alsabex.selfcare.AppDriver.waitFor

/** What a user does on the help screens: taps the row that shows a text. */
object HelpScreens {

    private fun withText(view: View, text: String): View? {
        // A hidden view hides its whole subtree, so none of its children can match.
        if (view.visibility != View.VISIBLE) return null
        if (view is TextView && view.text.toString() == text) return view
        // Children are searched in order and the first match returns, so with duplicate texts the
        // earliest in layout order is used.
        if (view is ViewGroup) for (i in 0 until view.childCount) withText(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the text (or the nearest clickable row holding it) once it shows under the view. */
    fun tap(root: View, text: String) {
        // waitFor gives null if the text never shows, which becomes a failure naming the missing
        // text.
        var v: View? = waitFor { withText(root, text) } ?: error("\"$text\" is not on the screen")
        // Climbs the parents until one has a click listener; if none does, v ends as null and the
        // tap fails.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        (v ?: error("\"$text\" is not tappable")).performClick()
    }
}
