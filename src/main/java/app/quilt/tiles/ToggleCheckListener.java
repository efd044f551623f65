/*
 * Stores a toggle's checked state under key in the owner's container history whenever the user
 * flips it.
 */
package app.quilt.tiles;

import android.widget.CompoundButton;

public final class ToggleCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ToggleTileDelegate2 owner;

    public final String key;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ToggleTileDelegate2 owner = this.owner;
        String key = this.key;
        // Only react to changes made by the user
        if (compoundButton.isPressed()) {
            owner.getContainer().getHistory().putBoolean(key, isChecked);
        }
    }

    public ToggleCheckListener(final ToggleTileDelegate2 owner, final String key) {
        this.owner = owner;
        this.key = key;
    }
}
