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

  /** The card's heading (tvViewSubscriptions), the same view as subtitleView. */
  public final TextView title;

  /** The card's "see all" line (tvSeeAllSubsDesc), the same view as titleView. */
  public final TextView seeAll;

  /** The whole card, which takes the card's click. */
  public final ConstraintLayout seeAllContainer;

  public ItemCardBinding(ConstraintLayout rootView,
      AppCompatImageView iconView, AppCompatImageView badgeView,
      LinearLayout topLayout, TextView titleText,
      TextView subtitleText) {
    this.rootView = rootView;
    // The constructor's titleText and subtitleText go into titleView and subtitleView.
    this.titleView = titleText;
    this.subtitleView = subtitleText;
    this.title = subtitleText;
    this.seeAll = titleText;
    this.seeAllContainer = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
