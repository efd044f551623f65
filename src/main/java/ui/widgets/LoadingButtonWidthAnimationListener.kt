/*
 * On every animation frame, sets the LoadingButton's inner button width to the animator's Int
 * value and reassigns layoutParams so the view lays out again.
 */
package ui.widgets

import android.animation.ValueAnimator
import com.alsabex.selfcare.v2.widgets.LoadingButton

class LoadingButtonWidthAnimationListener(private val button: LoadingButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = button.button.layoutParams
        params.width = animation.animatedValue as Int
        button.button.layoutParams = params
    }
}
