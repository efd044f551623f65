/*
 * Passes a dialog button click, with the dialog and the which value, to a Kotlin two-argument
 * callback and ignores its result; a null callback or dialog throws first.
 */
package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

public final class DelegatingClickListener implements DialogInterface.OnClickListener {
    public final Function2 listener;

    public DelegatingClickListener(Function2 callback2) {
        this.listener = callback2;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        Function2 callback2 = this.listener;
        Intrinsics.checkNotNullParameter(callback2, "$clickListener");
        Intrinsics.checkNotNullExpressionValue(dialogInterface, "dialog");
        callback2.invoke(dialogInterface, i);
    }
}
