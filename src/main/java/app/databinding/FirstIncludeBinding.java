/*
 * Exposes the title, subtitle, skip text and submit button of an inflated thanks panel as final
 * fields. bind looks each one up and feeds the public constructor, which callers already holding
 * the views can also use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for layout_rating_feedback_positive: the thanks panel shown after a good rating.
 */
public final class FirstIncludeBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvSkip;
  public final Button btnSubmit;

  public FirstIncludeBinding(ConstraintLayout rootView, TextView tvTitle, TextView tvSubtitle, TextView tvSkip,
      Button btnSubmit) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvSkip = tvSkip;
    this.btnSubmit = btnSubmit;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FirstIncludeBinding bind(View rootView) {
    // Arguments evaluate left to right, so the root cast runs before the lookups and a root that
    // is not a ConstraintLayout throws ClassCastException first.
    return new FirstIncludeBinding((ConstraintLayout) rootView, RequiredViews.find(rootView, R.id.tvTitle),
        RequiredViews.find(rootView, R.id.tvSubtitle), RequiredViews.find(rootView, R.id.tvSkip),
        RequiredViews.find(rootView, R.id.btnSubmit));
  }
}
