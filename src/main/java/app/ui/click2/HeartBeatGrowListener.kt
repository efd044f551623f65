/*
 * When an animation ends, this listener queues the grow half of a beat while view.isBeating is
 * true: after beatDelay, the view scales up by beatScale on both axes over beatDuration, and
 * view.afterGrowListener runs next.
 */
package app.ui.click2

import android.animation.Animator
import com.alsabex.commonui.views.HeartBeatImageView

class HeartBeatGrowListener(private val view: HeartBeatImageView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Once isBeating is false, nothing further is queued and scaling stops.
        if (view.isBeating) {
            view.animate().setStartDelay(view.beatDelay).scaleXBy(view.beatScale).scaleYBy(view.beatScale)
                .setDuration(view.beatDuration)
                .setListener(view.afterGrowListener)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
