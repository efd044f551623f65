/*
 * Hands the shown dialog to its DashboardDialogFragment when the show event fires.
 */
package app.dashboard.listeners

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Keeps the shown sheet on its fragment, so the fragment's buttons can close it.
 */
class DialogShowListener(private val fragment: DashboardDialogFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // A dialog that is not a BottomSheetDialog yields null through the safe cast, which clears
        // the fragment's reference.
        fragment.bottomSheetDialog = dialog as? BottomSheetDialog
    }
}
