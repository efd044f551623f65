/*
 * Moves focus back through a row of EditText fields when backspace is pressed in an empty one. It
 * is meant as the key listener of the field at `position` in `editTextReferences`. onKey checks
 * the key and action, and on a match focuses the previous field and puts its cursor after that
 * field's last character. It always returns false, so the key event still reaches the field's
 * normal handling.
 */
package app.listeners5;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BackspaceFocusListener implements View.OnKeyListener {
    public final EditText editText;
    public final int position;
    public final List editTextReferences;

    public BackspaceFocusListener(EditText editText, int i, List list) {
        this.editText = editText;
        this.position = i;
        this.editTextReferences = list;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        EditText editText = this.editText;
        int i2 = this.position;
        List list = this.editTextReferences;
        int i3 = OtpInputFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(list, "$editTextReferences");
        // 67 is KeyEvent.KEYCODE_DEL and 0 is ACTION_DOWN, so only the press of backspace is
        // handled, not its release or any other key.
        if (i != 67 || keyEvent.getAction() != 0) {
            return false;
        }
        boolean isEmpty = true;
        Editable text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "editText.text");
        if (text.length() != 0) {
            isEmpty = false;
        }
        // On backspace in an empty field, move focus to the end of the previous field
        if (isEmpty && i2 > 0) {
            // The i2 > 0 guard keeps the first field (position 0) from reading index -1. Entries
            // of the list may be null, so each of the three lookups is checked on its own.
            int i4 = i2 - 1;
            EditText editText2 = (EditText) list.get(i4);
            if (editText2 != null) {
                editText2.requestFocus();
            }
            EditText editText3 = (EditText) list.get(i4);
            if (editText3 != null) {
                Editable text2 = editText3.getText();
                if (text2 != null) {
                    // Selecting at the text length places the cursor at the end: a previous field
                    // holding "7" gets selection 1.
                    int length = text2.length();
                    EditText editText4 = (EditText) list.get(i4);
                    if (editText4 != null) {
                        editText4.setSelection(length);
                    }
                }
            }
        }
        return false;
    }
}
