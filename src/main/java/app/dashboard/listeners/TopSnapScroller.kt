/*
 * A smooth scroller that stops with the target item aligned to the list's top edge.
 */
package app.dashboard.listeners

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSnapScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
}
