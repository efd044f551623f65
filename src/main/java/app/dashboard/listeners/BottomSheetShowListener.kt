/*
 * Sizes the product purchase bottom sheet when it is shown and records the resulting views, layout
 * params and measurements on the dialog for its other code to use. The sheet frame gets 80% of the
 * screen height, or 300 px when the dialog is not attached, with a peek height of half that and
 * collapsed, draggable behavior. The header is then pushed down so it sits just above the peek
 * edge.
 */
package app.dashboard.listeners

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alsabex.selfcare.v2.quiltV2.view.ProductPurchaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import pk.com.onic.R
import timber.log.Timber

class BottomSheetShowListener(private val dialog: ProductPurchaseBottomSheetDialog) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        // Stored first, so the dialog holds the shown BottomSheetDialog even when the sheet frame
        // is not found below.
        dialog.bottomSheetDialog = dialogInterface as BottomSheetDialog
       var bottomSheetInternal =  (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)

        if (bottomSheetInternal != null) {
            dialog.bottomSheetFrameLayout=bottomSheetInternal
            dialog.bottomSheetLayoutParams = dialog.bottomSheetFrameLayout.layoutParams

            // The header params are kept so that the top margin computed below can be written back
            // to them.
            dialog.bindingLayoutParams = dialog.binding.headerContainer.layoutParams as ConstraintLayout.LayoutParams?
            BottomSheetBehavior.from(dialog.bottomSheetFrameLayout).state = BottomSheetBehavior.STATE_COLLAPSED

            // Ensure the fragment is attached to a context
            val context = dialog.context
            if (context != null && dialog.isAdded) {
                // From R on, the window bounds height is used; a missing window service gives 0,
                // and so a zero-height sheet.
                val screenHeight: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                    val currentWindowMetrics = windowManager?.currentWindowMetrics
                    currentWindowMetrics?.bounds?.height() ?: 0
                } else {
                    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                    val displayMetrics = DisplayMetrics()
                    windowManager?.defaultDisplay?.getMetrics(displayMetrics)
                    displayMetrics.heightPixels
                }
                // Example: a 2000 px screen gives a 1600 px sheet.
                var sheetHeight: Int = (screenHeight * 80) / 100
                dialog.bottomSheetLayoutParams.height = sheetHeight
            } else {
                // Handle the case where fragment is not attached
                Timber.e("Fragment is not attached to a context!")
                crash.CrashReporter.getInstance().log("ProductPurchaseBottomSheetDialog.class Or handle the fallback as needed, like using a default height")
                var sheetHeight: Int = 300
                dialog.bottomSheetLayoutParams.height = sheetHeight
            }

            dialog.sheetHeight = dialog.bottomSheetLayoutParams.height
            // Peek is half the sheet, e.g. 800 px for a 1600 px sheet; the 300 px fallback gives
            // 150.
            var peekHeight = (dialog.sheetHeight/2.0).toInt()
            dialog.bottomSheetFrameLayout.layoutParams=dialog.bottomSheetLayoutParams
            BottomSheetBehavior.from(dialog.bottomSheetFrameLayout).isFitToContents=false
            BottomSheetBehavior.from(dialog.bottomSheetFrameLayout)?.setPeekHeight(peekHeight,false)
            BottomSheetBehavior.from(dialog.bottomSheetFrameLayout).isDraggable = true
            // headerHeight is the header's current height plus 40 px, and topMargin places the
            // header that far above the peek edge, e.g. peek 800 and header 100 give headerHeight
            // 140 and topMargin 660.
            dialog.headerHeight=dialog.binding.headerContainer.height+40
            dialog.topMargin = (peekHeight - dialog.headerHeight)
            val bindingLayoutParams = dialog.bindingLayoutParams
            // The margin is applied only when the header has layout params.
            if (bindingLayoutParams != null) bindingLayoutParams.topMargin = dialog.topMargin.toInt()
            dialog.binding.headerContainer.layoutParams=bindingLayoutParams

            var layoutParams3 = dialog.binding.contentContainer.layoutParams
            val ll3 = layoutParams3 as ConstraintLayout.LayoutParams

            // The content bottom margin works out to about headerHeight minus 60, e.g. about 80 px
            // for a 140 px headerHeight.
            ll3.bottomMargin = ((dialog.headerHeight-60).toFloat()/dialog.headerHeight *(dialog.headerHeight)).toInt()
            dialog.binding.contentContainer.layoutParams=ll3
        }
    }
}
