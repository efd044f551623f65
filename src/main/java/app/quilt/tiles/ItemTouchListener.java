/*
 * Forwards a toggle card's action to the delegate's view model when a touch on the view ends.
 */
package app.quilt.tiles;

import android.view.MotionEvent;
import android.view.View;

import app.cards.ToggleCard2;
import kotlin.jvm.internal.Intrinsics;

public final class ItemTouchListener implements View.OnTouchListener {
    public final ToggleLeftTileDelegate owner;
    public final ToggleCard2 item;


    public ItemTouchListener(ToggleLeftTileDelegate owner, ToggleCard2 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ToggleLeftTileDelegate owner0 = this.owner;
        ToggleCard2 data0 = this.item;
        Intrinsics.checkNotNullParameter(owner0, "this$0");
        Intrinsics.checkNotNullParameter(data0, "$item");
        // Action 1 is MotionEvent.ACTION_UP, so the action runs once per gesture, on release, and
        // not on press or move.
        if (motionEvent.getAction() == 1) {
            owner0.getViewModel().handleAction(data0.getAction());
        }
        // Returning true for every event consumes the whole gesture, so the view's own click
        // handling does not run.
        return true;
    }
}
