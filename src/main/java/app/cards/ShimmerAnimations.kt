package app.cards

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * Shared shimmer animation
 */
object ShimmerAnimations {
    // Endless 0..1 sweep that restarts on each repeat
    val shimmerAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        // One 3000 ms sweep from 0 to 1.
        duration = 3000
        interpolator = AccelerateDecelerateInterpolator()
        // A single shared instance, so every view using it shimmers in step. Cancelling it stops
        // the shimmer for all of them.
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }
}
