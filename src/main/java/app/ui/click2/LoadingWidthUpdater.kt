/*
 * On each animator frame, this listener sets the loading view's layout width to the animator's
 * current value, which must be an Int or the cast throws.
 */
package app.ui.click2

import android.animation.ValueAnimator
import com.alsabex.commonui.views.LoadingTextView

class LoadingWidthUpdater(private val view: LoadingTextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val params = view.layoutParams
        params.width = valueAnimator.animatedValue as Int
        // Assigning layoutParams back, not just mutating them, is what makes the view lay out
        // again.
        view.layoutParams = params
    }
}
