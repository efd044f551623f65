package app.dialog;

import android.content.DialogInterface;

import checks.NullChecks;

import functions.Callback2;

/**
 * Single-purpose listener that always forwards the dialog and the clicked button index to its
 * callback.
 */
public final class DelegatingClickListener implements DialogInterface.OnClickListener {
    public final Callback2 listener;

    public DelegatingClickListener(Callback2 callback2) {
        this.listener = callback2;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Callback2 callback2 = this.listener;
        NullChecks.checkNotNullParameter(callback2, "$clickListener");
        NullChecks.checkNotNullExpressionValue(dialogInterface, "dialog");
        // The button index is passed through unchanged, so the callback can tell positive,
        // negative and neutral buttons apart.
        callback2.invoke(dialogInterface, i);
    }
}
