/*
 * Holds a helper that closes a dashboard bottom sheet dialog.
 */
package app.dashboard.listeners

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

object DashboardUtils {

    /**
     * Closes the sheet showing [view]: its behaviour is hidden, which dismisses the dialog.
     */
    fun collapseBottomSheet(view: View, dialog: BottomSheetDialog?, context: Context?) {
        // With no dialog there is nothing to close, so the call does nothing.
        dialog ?: return
        // If the sheet is already hidden, the dialog is dismissed directly rather than set to
        // hidden again.
        if (dialog.behavior.state == BottomSheetBehavior.STATE_HIDDEN) dialog.dismiss()
        else dialog.behavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}
