/*
 * Dispatches a warning toggle's action to the owner's request manager when a touch is released. It
 * also consumes all touch events on that view.
 */
package app.quilt.tiles;

import android.view.MotionEvent;
import android.view.View;

import app.cards.ToggleWarningComponent;

public final class ItemTouchListener2 implements View.OnTouchListener {

    public final ToggleTileDelegate owner;
    public final ToggleWarningComponent item;

    public ItemTouchListener2(ToggleTileDelegate toggleTileDelegate, ToggleWarningComponent toggleWarningComponent) {
        this.owner = toggleTileDelegate;
        this.item = toggleWarningComponent;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ToggleTileDelegate delegate = this.owner;
        ToggleWarningComponent item = this.item;
        // 1 is MotionEvent.ACTION_UP, so press and move events dispatch nothing.
        if (event.getAction() == 1) {
            delegate.getRequestManager().handleAction(item.getAction());
        }
        // Consuming every event stops the toggle from changing state by itself.
        return true;
    }
}
