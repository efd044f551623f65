/*
 * Sets the view's layout height to each animated value unchanged and logs it. ViewAnimations uses
 * it to shrink a visible view to 0.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import logging.Logger2;

public class ExpandLogListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ExpandLogListener(View view) {
        this.view = view;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {

        // The animator must produce Integer values, or this cast throws.
        final int val = (Integer) animation.getAnimatedValue();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        layoutParams.height = val;
        Logger2.tag("AnimationUtils").log("animateViewExpand : " + val);
        view.setLayoutParams(layoutParams);
    }
}
