/*
 * Wraps an inflated reward detail layout whose root is a FrameLayout and looks up fifteen views
 * once in the constructor: a banner, four title and text pairs, an incentive container, a button,
 * two voucher texts and two progress bars. There is no inflate method, so callers inflate the
 * layout themselves and pass its root to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.google.android.material.button.MaterialButton;
import pk.com.onic.R;

/**
 * View binding for fragment_reward_detail.
 */
public final class RewardsDetailBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final ImageView ivBanner;
  public final TextView tvDescriptionTitle;
  public final TextView tvDescription;
  public final TextView tvReceiveTitle;
  public final TextView tvReceive;
  public final TextView tvHowToUseTitle;
  public final TextView tvHowToUse;
  public final TextView tvTermsTitle;
  public final TextView tvTermsContent;
  public final LinearLayout incentiveSection;
  public final MaterialButton btnUse;
  public final ProgressBar progressBar;
  public final TextView tvFetchVoucherTitle;
  public final TextView tvFetchVoucherDescription;
  public final ProgressBar loadingView;

  private RewardsDetailBinding(View root) {
    // Any other root type fails here with ClassCastException before any lookup.
    rootView = (FrameLayout) root;
    ivBanner = RequiredViews.find(root, R.id.ivBanner);
    tvDescriptionTitle = RequiredViews.find(root, R.id.tvDescriptionTitle);
    tvDescription = RequiredViews.find(root, R.id.tvDescription);
    tvReceiveTitle = RequiredViews.find(root, R.id.tvReceiveTitle);
    tvReceive = RequiredViews.find(root, R.id.tvReceive);
    tvHowToUseTitle = RequiredViews.find(root, R.id.tvHowToUseTitle);
    tvHowToUse = RequiredViews.find(root, R.id.tvHowToUse);
    tvTermsTitle = RequiredViews.find(root, R.id.tvTermsTitle);
    tvTermsContent = RequiredViews.find(root, R.id.tvTermsContent);
    // Held as a container; this class adds no children to it.
    incentiveSection = RequiredViews.find(root, R.id.incentiveSection);
    btnUse = RequiredViews.find(root, R.id.btnUse);
    progressBar = RequiredViews.find(root, R.id.progressBar);
    tvFetchVoucherTitle = RequiredViews.find(root, R.id.tvFetchVoucherTitle);
    tvFetchVoucherDescription = RequiredViews.find(root, R.id.tvFetchVoucherDescription);
    // A second progress bar, separate from progressBar above; each is found by its own id.
    loadingView = RequiredViews.find(root, R.id.loadingView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call builds a new wrapper and repeats all fifteen lookups.
   */
  public static RewardsDetailBinding bind(View rootView) {
    return new RewardsDetailBinding(rootView);
  }
}
