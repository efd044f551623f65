/*
 * Binds a constraint-layout root containing a material card, two texts and a ViewPager2; bind
 * resolves the four children by id in constructor order, and the texts and pager become fields for
 * callers to drive.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

public final class ConstraintViewPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Pages come from whatever adapter a caller sets; this binding only holds the reference.
   */
  @NonNull
  public final ViewPager2 pager;

  public ConstraintViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView item, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintViewPagerBinding bind(@NonNull View rootView) {
    // The root cast precedes the four lookups, which run in the order item, firstText, secondText,
    // pager.
    return new ConstraintViewPagerBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.item),
        RequiredViews.find(rootView, R.id.firstText),
        RequiredViews.find(rootView, R.id.secondText),
        RequiredViews.find(rootView, R.id.pager));
  }
}
