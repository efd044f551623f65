/*
 * Dismisses the owner's dialog on click, and does nothing if the dialog has not been created yet.
 */
package app.imagedialog;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {

    public final FullImageDialog owner;

    public CloseClickListener(FullImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.dialog != null) {
            owner.dialog.dismiss();
        }

    }

}
