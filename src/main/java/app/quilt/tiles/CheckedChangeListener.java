/*
 * Stores the new state of a toggle under a fixed key in the owner's history store. It only does
 * this when the user pressed the button.
 */
package app.quilt.tiles;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ToggleTileDelegate owner;
    public final String key;

    public CheckedChangeListener(ToggleTileDelegate toggleTileDelegate, String str) {
        this.owner = toggleTileDelegate;
        this.key = str;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ToggleTileDelegate delegate = this.owner;
        String key = this.key;
        // setChecked called from code does not leave the button pressed. This check therefore
        // keeps binding or resetting a toggle from overwriting the stored value.
        if (compoundButton.isPressed()) {
            delegate.getRequestManager().getHistory().putBoolean(key, isChecked);
        }
    }
}
