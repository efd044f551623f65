/*
 * When an animation ends, this listener shrinks the view by beatScale on both axes over
 * beatDuration, with no delay and no isBeating check, and then hands over to
 * view.afterShrinkListener.
 */
package app.ui.click2

import android.animation.Animator
import com.alsabex.commonui.views.HeartBeatImageView

class HeartBeatShrinkListener(private val view: HeartBeatImageView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // Relative scaling undoes a grow of the same size: 1.2 returns to 1.0 when beatScale is
        // 0.2.
        view.animate().scaleXBy(-view.beatScale).scaleYBy(-view.beatScale).setDuration(view.beatDuration)
            .setListener(view.afterShrinkListener)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
