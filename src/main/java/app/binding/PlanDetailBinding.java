/*
 * Binds the plan detail block: a title, a subtitle, detail text, a progress bar, an auto-renewal
 * icon, and a subscription switch with its label and container. The private constructor resolves
 * every child with RequiredViews.find, and bind is the entry point; one absent ID aborts with a
 * NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.switchmaterial.SwitchMaterial;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_plan_detail.
 */
public final class PlanDetailBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView title;
  public final TextView subtitle;
  public final TextView detail;
  public final ProgressBar progressBar;
  public final ImageView ivAutoRenewal;
  public final LinearLayout toggleContainer;
  public final TextView subscriptionTxt;
  public final SwitchMaterial subscriptionToggle;

  private PlanDetailBinding(View root) {
    // The root must be a LinearLayout, or the cast throws before any child is looked up.
    rootView = (LinearLayout) root;
    title = RequiredViews.find(root, R.id.title);
    subtitle = RequiredViews.find(root, R.id.subtitle);
    detail = RequiredViews.find(root, R.id.detail);
    progressBar = RequiredViews.find(root, R.id.progressBar);
    ivAutoRenewal = RequiredViews.find(root, R.id.ivAutoRenewal);
    toggleContainer = RequiredViews.find(root, R.id.toggleContainer);
    subscriptionTxt = RequiredViews.find(root, R.id.subscriptionTxt);
    subscriptionToggle = RequiredViews.find(root, R.id.subscriptionToggle);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns a fresh binding on every call; nothing is cached between calls.
   */
  public static PlanDetailBinding bind(View rootView) {
    return new PlanDetailBinding(rootView);
  }
}
