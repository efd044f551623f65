/*
 * Makes the view VISIBLE when the animation starts, so an expanding view shows while its height
 * grows.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

public class ShowOnStartListener extends AnimatorListenerAdapter {

  public final View view;

  public ShowOnStartListener(View view) {
    this.view = view;
  }

  @Override public void onAnimationStart(Animator animation) {
    view.setVisibility(View.VISIBLE);
  }
}
