/*
 * Wraps an inflated ConstraintLayout and three of its TextViews so callers reach them as fields
 * instead of repeated lookups. The static bind method looks up each required child by id through
 * RequiredViews.find and hands the results to the constructor, and getRoot returns the wrapped
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class GuidelineTextBinding implements ViewBinding {
  public GuidelineTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuideline, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, otherwise the cast, as the first argument, throws
   * ClassCastException before any child lookup runs.
   */
  @NonNull
  public static GuidelineTextBinding bind(@NonNull View rootView) {
    return new GuidelineTextBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.centerGuideline),
        RequiredViews.find(rootView, R.id.firstText),
        RequiredViews.find(rootView, R.id.secondText),
        RequiredViews.find(rootView, R.id.thirdText));
  }
}
