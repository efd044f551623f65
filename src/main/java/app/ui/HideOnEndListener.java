/*
 * Sets the view to GONE when the animation ends, so a collapsed view stops taking layout space.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import android.animation.AnimatorListenerAdapter;

public class HideOnEndListener extends AnimatorListenerAdapter {

  public final View view;

  public HideOnEndListener(View view) {
    this.view = view;
  }

  @Override public void onAnimationEnd(Animator animation) {
    view.setVisibility(View.GONE);
  }
}
