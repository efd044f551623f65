/*
 * Fires a toggle logo item's action through the owner's container when the finger lifts, and
 * consumes every touch event.
 */
package app.quilt.tiles;

import android.view.MotionEvent;
import android.view.View;

import app.cards.ToggleLogoComponent;

public final class ItemTouchListener3 implements View.OnTouchListener {

    public final ToggleTileDelegate2 owner;

    public final ToggleLogoComponent item;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ToggleTileDelegate2 owner = this.owner;
        ToggleLogoComponent item = this.item;
        // 1 is MotionEvent.ACTION_UP
        if (event.getAction() == 1) {
            owner.getContainer().handleAction(item.getAction());
        }
        // Returning true for every event, including the down, keeps the gesture's later events
        // coming here so that the up arrives; it also means the view's own touch handling never
        // runs.
        return true;
    }

    public ItemTouchListener3(final ToggleTileDelegate2 owner, final ToggleLogoComponent item) {
        this.owner = owner;
        this.item = item;
    }
}
