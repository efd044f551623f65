package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for layout_rating_feedback_negative: the feedback form shown after a poor rating.
 */
public final class SecondIncludeBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final TextView tvSkip;
  public final Button btnSubmit;
  public final EditText etFeedback;

  public SecondIncludeBinding(ConstraintLayout rootView, TextView tvTitle, TextView tvSubtitle, TextView tvSkip,
      Button btnSubmit, EditText etFeedback) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvSkip = tvSkip;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SecondIncludeBinding bind(View rootView) {
    return new SecondIncludeBinding((ConstraintLayout) rootView, RequiredViews.find(rootView, R.id.tvTitle),
        RequiredViews.find(rootView, R.id.tvSubtitle), RequiredViews.find(rootView, R.id.tvSkip),
        RequiredViews.find(rootView, R.id.btnSubmit),
        RequiredViews.find(rootView, R.id.etFeedback));
  }
}
