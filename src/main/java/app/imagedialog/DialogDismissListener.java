/*
 * On dismiss, only checks that an owner was supplied, throwing NullPointerException if it is null;
 * no other state changes.
 */
package app.imagedialog;

import android.content.DialogInterface;

import java.util.Objects;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final FullImageDialog owner;

    public DialogDismissListener(FullImageDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        Objects.requireNonNull(this.owner);
    }

}
