package app.cards

import android.animation.ValueAnimator
import com.alsabex.quilt.repo.model.components.ExploreDealContainer

/**
 * Drives rotation of the container from an animator whose animated value must be a Float.
 */
class SpinListener(val container: ExploreDealContainer) : ValueAnimator.AnimatorUpdateListener {
    public override fun onAnimationUpdate(animation: ValueAnimator) {
        // animated fraction mapped to a full turn in degrees
        container.rotationDegrees =
            ((animation.getAnimatedValue() as kotlin.Float) * 360)
        // Redraw is requested on every frame after the angle changes.
        container.invalidate()
    }
}
