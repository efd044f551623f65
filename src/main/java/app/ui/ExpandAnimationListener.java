/*
 * Drives a view's height from an expanding animator whose values are scaled up by 50, dividing
 * each value back down and logging it.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import logging.Logger2;

public class ExpandAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ExpandAnimationListener(View view) {
        this.view = view;
    }

    @Override public void onAnimationUpdate(ValueAnimator animation) {

        // Integer division: for a 200 px target the animator runs from 0 to 10000, which gives
        // heights from 0 to 200.
        final int val = (Integer) animation.getAnimatedValue();
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // animated values run up to 50 times the target height
        layoutParams.height = val / 50;
        Logger2.tag("AnimationUtils").log("animateViewExpand : " + val);
        view.setLayoutParams(layoutParams);
    }
}
