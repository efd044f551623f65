/*
 * onAnimationEnd also runs when the animation is cancelled, so a cancelled logo animation still
 * continues the launch.
 */
package launch

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.alsabex.selfcare.v2.splash.SplashActivity

/**
 * Goes on with the launch once the splash logo animation has played.
 */
class AnimationListener(private val activity: SplashActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.continueLaunch()
    }
}
