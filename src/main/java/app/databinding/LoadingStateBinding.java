/*
 * Holds eight views that the caller passes through the public constructor; there is no bind or
 * inflate, so nothing is searched for here. getRoot returns the ConstraintLayout given first.
 */
package app.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for fragment_subscription_detail; the fragment looks the views up and passes them in.
 */
public final class LoadingStateBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final LinearLayout llHeader;
  public final ProgressBar loading;
  public final ImageView imageView;
  public final RecyclerView recycler;
  /**
   * A ViewStub leaves the hierarchy once it is inflated, so these two fields keep pointing at the
   * stubs, not at the content that replaces them.
   */
  public final ViewStub stubBottomSticky;
  public final ViewStub stubTreasure;
  public final TextView tvPageTitle;

  /**
   * Arguments are stored as given, with no null check, so the caller must keep to this parameter
   * order.
   */
  public LoadingStateBinding(ConstraintLayout rootView, LinearLayout llHeader, ProgressBar loading, ImageView imageView, RecyclerView recycler, ViewStub stubBottomSticky, ViewStub stubTreasure, TextView tvPageTitle) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.loading = loading;
    this.imageView = imageView;
    this.recycler = recycler;
    this.stubBottomSticky = stubBottomSticky;
    this.stubTreasure = stubTreasure;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
