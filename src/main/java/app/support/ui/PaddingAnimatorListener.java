/*
 * On each animation frame, sets the view's top padding to the animator's current value and keeps
 * the other three sides as they are. The animated value is cast to Integer, so the animator must
 * produce integers.
 */
package app.support.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.alsabex.selfcare.ui.fragment.BaseFragment;

public final class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public PaddingAnimatorListener(View view) {
        this.view = view;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animator) {
        View view = this.view;
        String tag = BaseFragment.TAG;
        view.setPadding(view.getPaddingLeft(), ((Integer) animator.getAnimatedValue()).intValue(), view.getPaddingRight(), view.getPaddingBottom());
    }
}
