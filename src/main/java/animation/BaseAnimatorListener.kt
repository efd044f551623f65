/*
 * Gives empty cancel, repeat and start callbacks, so subclasses only have to implement
 * onAnimationEnd.
 */
package animation

import android.animation.Animator

abstract class BaseAnimatorListener : Animator.AnimatorListener {
  override fun onAnimationCancel(animation: Animator) {
    //no-op
  }

  override fun onAnimationRepeat(animation: Animator) {
    //no-op
  }

  override fun onAnimationStart(animation: Animator) {
    //no-op
  }
}
