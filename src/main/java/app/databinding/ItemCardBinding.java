package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Keeps the root and two text views of a card item; the icon, badge and top layout are not stored.
 */
public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public ItemCardBinding(ConstraintLayout rootView,
      AppCompatImageView iconView, AppCompatImageView badgeView,
      LinearLayout topLayout, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    // The constructor's titleText and subtitleText go into titleView and subtitleView.
    this.titleView = titleText;
    this.subtitleView = subtitleText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
