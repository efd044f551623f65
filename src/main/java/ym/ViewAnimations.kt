/*
 * Height-based show and hide. Both paths run a 250 ms integer animator that writes each value into
 * layoutParams.height and requests layout. At the end they restore WRAP_CONTENT, so later content
 * changes resize the view normally, and then call the caller's callback.
 */
package ym

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/**
 * Shows the view by growing its height from 0 to its measured height, then calls [onEnd].
 */
fun View.expand(onEnd: () -> Unit) {
    // Measures at the parent's width (0 if the parent is not a View) with unbounded height, so
    // measuredHeight is the full content height to grow to.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val target = measuredHeight
    layoutParams.height = 0
    visibility = View.VISIBLE
    animateHeight(0, target) {
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        requestLayout()
        onEnd()
    }
}

/**
 * Hides the view by shrinking its height to 0, then calls [onEnd].
 */
fun View.collapse(onEnd: () -> Unit) {
    animateHeight(height, 0) {
        visibility = View.GONE
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        onEnd()
    }
}

private fun View.animateHeight(from: Int, to: Int, onEnd: () -> Unit) {
    ValueAnimator.ofInt(from, to).apply {
        duration = 250L
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = onEnd()
        })
        start()
    }
}
