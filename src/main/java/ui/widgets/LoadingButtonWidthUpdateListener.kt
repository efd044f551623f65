/*
 * Copies each Int animation value into the LoadingButton inner button's width; reassigning
 * layoutParams makes the new width take effect.
 */
package ui.widgets

import android.animation.ValueAnimator
import com.alsabex.selfcare.v2.widgets.LoadingButton

class LoadingButtonWidthUpdateListener(private val button: LoadingButton) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val params = button.button.layoutParams
        params.width = animation.animatedValue as Int
        button.button.layoutParams = params
    }
}
