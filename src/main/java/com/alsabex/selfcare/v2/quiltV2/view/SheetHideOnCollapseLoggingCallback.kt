/*
 * Bottom sheet callback that sends its behavior from collapsed straight to hidden and prints an
 * empty line to standard output for every other new state.
 */
package com.alsabex.selfcare.v2.quiltV2.view

import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetHideOnCollapseLoggingCallback(val behavior: BottomSheetBehavior<FrameLayout>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // a collapsed sheet is hidden instead
        if (newState == 4) {
            behavior.state = 5
        }else{
            // println() with no argument writes only a line separator.
            println()
        }
    }
}
