/*
 * Shared touch listener that clears an EditText when a touch is released over its right compound
 * drawable.
 */
package app.support.ui

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

internal object ClearButtonTouchListener : View.OnTouchListener {

  override fun onTouch(
      view: View?,
      event: MotionEvent
  ): Boolean {

    // This cast requires an EditText, and compoundDrawables[2] must be set. Only a clearing touch
    // returns true.
    val editText = (view as EditText)

    return event.run {
      when {
        action != MotionEvent.ACTION_UP -> false
        // Touch released over the right compound drawable clears the text.
        rawX >= (editText.right - editText.paddingRight - editText.compoundDrawables[2].bounds.width()) -> {
          editText.setText(null)
          true
        }
        else -> false
      }
    }
  }
}
