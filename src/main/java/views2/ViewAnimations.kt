/*
 * Provides static helpers that animate a text change with a fade and a visibility change with a
 * layout transition.
 */
package views2

import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import android.transition.TransitionManager

object ViewAnimations {

    @JvmStatic
    fun fadeSetText(textView: TextView,
                    text: CharSequence) {
        val currentText = textView.text
        // With no current text, the new text is set at once and no fade runs.
        if (currentText == null || currentText.toString().isEmpty()) {
            textView.text = text
        } else {
            // Stops any animation still running on the view before the new fade starts.
            textView.clearAnimation()
            val fadeOut: Animation = AlphaAnimation(1f, 0f)
            fadeOut.interpolator = AccelerateDecelerateInterpolator()
            // Each pass lasts 125 ms: the view fades to zero, then the single REVERSE repeat fades
            // it back in, for 250 ms in total.
            fadeOut.duration = 250L / 2
            fadeOut.repeatCount = 1
            fadeOut.repeatMode = Animation.REVERSE
            fadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }
                // The text is swapped at the repeat, when the view is fully transparent, so the
                // change is never seen mid-fade.
                override fun onAnimationRepeat(animation: Animation) {
                    textView.text = text
                }
                override fun onAnimationEnd(animation: Animation) {
                }
            })
            textView.startAnimation(fadeOut)
        }
    }

    @JvmStatic
    fun setVisibilityAnimated(view: View,
                              visible: Boolean) {
        // The change is animated across the whole hierarchy from the view's root, and passing null
        // uses the default transition; the cast requires rootView to be a ViewGroup.
        TransitionManager.beginDelayedTransition(view.rootView as ViewGroup, null)
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
