/*
 * Shared click listener that only dismisses the dialog, ignoring any exception the dismiss throws.
 * buildDialog uses it for its default button.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.SparseArray;

public final class DismissClickListener implements DialogInterface.OnClickListener {

		public static final DismissClickListener INSTANCE = new DismissClickListener();

		@Override
		public final void onClick(DialogInterface dialog, int which) {
			SparseArray<DialogFactory.ErrorMessage> errorMessages = DialogFactory.errorMessages;
			try {
				dialog.dismiss();
			} catch (Exception ignored) {
			}
		}
	}
