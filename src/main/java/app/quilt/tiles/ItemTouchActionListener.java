/*
 * Turns the release of a touch on a help toggle into the action stored in that toggle's data. The
 * listener consumes every touch event, so the view never handles the gesture itself.
 */
package app.quilt.tiles;

import android.view.MotionEvent;
import android.view.View;

import app.cards.ToggleHelpComponent;
import com.alsabex.api.model.common.Action;
import viewmodel.QuiltViewModel2;

public final class ItemTouchActionListener implements View.OnTouchListener {

    public final ToggleDelegate owner;
    public final ToggleHelpComponent item;

    public ItemTouchActionListener(ToggleDelegate toggleDelegate, ToggleHelpComponent toggleHelpComponent) {
        this.owner = toggleDelegate;
        this.item = toggleHelpComponent;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        ToggleDelegate delegate = this.owner;
        ToggleHelpComponent item = this.item;
        // The value 1 is MotionEvent.ACTION_UP, so the action fires once, when the finger lifts.
        if (event.getAction() == 1) {
            QuiltViewModel2 quiltViewModel2 = delegate.host;
            ToggleHelpComponent.Data data = item.getData();
            ToggleHelpComponent.Toggle toggle;
            // The chain short-circuits to null when the data or the toggle is missing. The view
            // model then receives null.
            Action action = (data == null || (toggle = data.getToggle()) == null) ? null : toggle.getAction();
            quiltViewModel2.handleAction(action);
        }
        // Returning true for every event, not only for ACTION_UP, keeps the toggle from flipping
        // on its own. Its state changes only through the action.
        return true;
    }
}
