/*
 * Runs view animations: alpha fades, a staggered fade-in with overshoot, and a height expand or
 * collapse chosen by the view's current visibility. Expanding measures the view's full height and
 * feeds a scaled ValueAnimator to ExpandAnimationListener. Collapsing shrinks the height to 0 and
 * then hides the view.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import logging.Logger2;

public class ViewAnimations {

	/**
	 * Fades the view to the given alpha over the duration.
	 */
	public static void animateAlpha(View view, long duration, float alpha) {
		view.animate().setDuration(duration).alpha(alpha);
	}

	/**
	 * Animates the view fading in and bouncing the range given
	 */
	public static void animateFadeInBounce(View view, int index, int translation) {
		// Cancelling first stops a running animation from overwriting the offset and alpha set
		// next.
		view.animate().cancel();
		view.setTranslationY(translation);
		view.setAlpha(0);

		// The view starts shifted down by translation and moves back by the same amount, so it
		// ends where it was. Index 3 starts after 300 ms.
		view.animate()
				.alpha(1)
				.yBy(-translation)
				.setDuration(400)
				.setStartDelay(index * 100);

		Interpolator interpolator = new OvershootInterpolator();
		// view.animate() returns the same animator, so this interpolator applies to the animation
		// set above.
		view.animate().setInterpolator(interpolator);
	}

	public static ValueAnimator animateExpandCollapse(View view) {
		ValueAnimator animate;
		if (view.getVisibility() == View.VISIBLE) {
			int finalHeight = view.getHeight();
			animate = ValueAnimator.ofInt(finalHeight, 0);
			animate.addUpdateListener(new ExpandLogListener(view));
			animate.setInterpolator(new LinearInterpolator());
			animate.setStartDelay(300);
			// setFrameDelay is static, so it sets the frame delay for every ValueAnimator in the
			// process.
			animate.setFrameDelay(20L);
			animate.start();
			animate.addListener(new HideOnEndListener(view));
		} else {

			// Width is capped at the screen width and height is unconstrained, so the measured
			// height is the full content height.
			final int widthSpec = MeasureSpec.makeMeasureSpec(Resources.getSystem().getDisplayMetrics().widthPixels,
					MeasureSpec.AT_MOST);
			final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			view.setAlpha(0.2f);
			view.animate().setStartDelay(0).setDuration(300).alpha(1);
			view.measure(widthSpec, heightSpec);
			final int measuredHeight = view.getMeasuredHeight();

			final int startHeight = 0;
			final int HEIGHT_MULTIPLIER = 50;
			Logger2.tag("AnimationUtils").log("animateViewExpand : startHeight : " + startHeight + " endHeight : " + measuredHeight);
			animate = ValueAnimator.ofInt(0, measuredHeight * HEIGHT_MULTIPLIER);
			animate.addUpdateListener(new ExpandAnimationListener(view));
			animate.setInterpolator(new LinearInterpolator());
			animate.setStartDelay(500);
			animate.setFrameDelay(20L);
			animate.start();

			animate.addListener(new ShowOnStartListener(view));
		}
		return animate;
	}

	public static ValueAnimator toggleExpand(View view) {
		return animateExpandCollapse(view);
	}
}
