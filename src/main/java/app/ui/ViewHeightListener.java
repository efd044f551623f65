/*
 * Copies each Integer value from the animator into the view's layout height and reapplies the
 * params so the view lays out again. It works like ExpandLogListener but does not log.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class ViewHeightListener implements ValueAnimator.AnimatorUpdateListener {

  public final View view;

  public ViewHeightListener(View view) {
    this.view = view;
  }

  @Override public void onAnimationUpdate(ValueAnimator animation) {

    final int val = (Integer) animation.getAnimatedValue();
    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.height = val;
    view.setLayoutParams(layoutParams);
  }
}
