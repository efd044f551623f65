/*
 * This WebView switches its parent SwipeRefreshLayout on and off based on touch direction. A
 * gesture detector inspects every touch and disables refresh on any swipe that is not downward.
 * Refresh is turned back on when vertical scrolling hits a bound after a downward swipe.
 */
package com.alsabex.selfcare.v2.login

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alsabex.commonui.views.SwipeDirectionListener

class OverscrollOnlyWebView(context: Context, attributeSet: AttributeSet?) : WebView(context, attributeSet, 0) {

   private lateinit var gestureDetector: GestureDetector
   var srlParent: SwipeRefreshLayout? = null
   var pulledDown = true

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Only a direct SwipeRefreshLayout parent counts; with any other parent, srlParent is null and
    // nothing is toggled.
    srlParent = if (parent is SwipeRefreshLayout) parent as SwipeRefreshLayout else null
    gestureDetector = GestureDetector(context, SwipeDirectionListener { direction ->
      when (direction) {
        SwipeDirectionListener.Direction.Down -> {
          pulledDown = true
        }
        else -> {
          pulledDown = false
          srlParent?.isEnabled = false
        }
      }
      false
    })
  }

  override fun onCheckIsTextEditor(): Boolean = true

  override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
    super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    // clampedY means the vertical scroll hit a bound. Refresh is re-enabled only when the last
    // swipe was downward and refresh is currently off.
    if (clampedY && pulledDown && srlParent?.isEnabled != true) {
      srlParent?.isEnabled = true
    }
  }

  override fun onTouchEvent(event: MotionEvent): Boolean {
    // The detector's result is ignored, so the WebView still handles every event itself.
    gestureDetector.onTouchEvent(event)
    return super.onTouchEvent(event)
  }
}
