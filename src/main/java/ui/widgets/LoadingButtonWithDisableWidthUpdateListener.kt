/*
 * Drives the width of a LoadingButtonWithDisable's inner button from an animator; the animated
 * value must be an Int, or the cast fails.
 */
package ui.widgets

import android.animation.ValueAnimator
import com.alsabex.selfcare.v2.widgets.LoadingButtonWithDisable

class LoadingButtonWithDisableWidthUpdateListener(private val button: LoadingButtonWithDisable) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = button.button.layoutParams
        params.width = animation.animatedValue as Int
        button.button.layoutParams = params
    }
}
