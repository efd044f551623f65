/*
 * Wraps an already inflated rating bottom sheet root and looks up its dismiss icon, title texts,
 * five rating images and submit button once, so callers reach them as final fields instead of
 * through repeated findViewById calls. bind is the only way to create one.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.google.android.material.button.MaterialButton;
import pk.com.onic.R;

/**
 * View binding for bottomsheet_app_rating_survey.
 */
public final class BottomsheetAppRatingSurveyBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView dismissBtn;
  public final TextView tvTitle;
  public final TextView tvSubtitle;
  public final ImageView rating1;
  public final ImageView rating2;
  public final ImageView rating3;
  public final ImageView rating4;
  public final ImageView rating5;
  public final MaterialButton btnSubmit;

  /**
   * The root is cast before any lookup, so a root that is not a LinearLayout throws
   * ClassCastException; the lookups then run in field order.
   */
  private BottomsheetAppRatingSurveyBinding(View root) {
    rootView = (LinearLayout) root;
    dismissBtn = RequiredViews.find(root, R.id.dismissBtn);
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    tvSubtitle = RequiredViews.find(root, R.id.tvSubtitle);
    rating1 = RequiredViews.find(root, R.id.rating1);
    rating2 = RequiredViews.find(root, R.id.rating2);
    rating3 = RequiredViews.find(root, R.id.rating3);
    rating4 = RequiredViews.find(root, R.id.rating4);
    rating5 = RequiredViews.find(root, R.id.rating5);
    btnSubmit = RequiredViews.find(root, R.id.btnSubmit);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Creates a new binding on every call; nothing is cached on the view.
   */
  public static BottomsheetAppRatingSurveyBinding bind(View rootView) {
    return new BottomsheetAppRatingSurveyBinding(rootView);
  }
}
