/*
 * A click listener for a progress tracker tile. On click, the tracker's action, if there is one,
 * goes to the delegate's view model through handleAction.
 */
package app.quilt.tiles

import android.view.View
import click.ClickableItem
import com.alsabex.quilt.repo.model.components.TileProgressTracker

class TrackerClickListener(val tracker: TileProgressTracker, val delegate: ProgressTrackerDelegate) : ClickableItem() {

    override fun onClicked(v: View?) {
        tracker.action?.let {
            delegate.imageLoader.handleAction(it)
        }
    }
}
