/*
 * Bottom sheet callback that sends the behavior it was built with from collapsed straight to
 * hidden and ignores slide progress.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetHideOnCollapseCallback(val behavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // a collapsed sheet is hidden instead
        if (newState == 4) {
            // In BottomSheetBehavior, 4 is STATE_COLLAPSED and 5 is STATE_HIDDEN.
            behavior.state = 5
        }
    }
}
