/*
 * Binds a long-term plan item's root and the eight views below it, looked up by id once in the
 * private constructor that bind calls.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

/**
 * View binding for layout_quilt_component_tile_plan_long_term_item.
 */
public final class TilePlanLongTermItemBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final MaterialCardView labelSavedCardView;
  public final TextView tvSave;
  public final TextView tvSavedValue;
  public final LinearLayout linearLayout;
  public final TextView tvMonths;
  public final TextView tvDiscountedPrice;
  public final TextView tvPrice;
  public final TextView tvDesc;

  private TilePlanLongTermItemBinding(View root) {
    // Throws ClassCastException when the layout root is not a LinearLayout.
    rootView = (LinearLayout) root;
    labelSavedCardView = RequiredViews.find(root, R.id.labelSavedCardView);
    tvSave = RequiredViews.find(root, R.id.tvSave);
    tvSavedValue = RequiredViews.find(root, R.id.tvSavedValue);
    // linearLayout is looked up by id like the other views and is a separate field from rootView.
    linearLayout = RequiredViews.find(root, R.id.linearLayout);
    tvMonths = RequiredViews.find(root, R.id.tvMonths);
    tvDiscountedPrice = RequiredViews.find(root, R.id.tvDiscountedPrice);
    tvPrice = RequiredViews.find(root, R.id.tvPrice);
    tvDesc = RequiredViews.find(root, R.id.tvDesc);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TilePlanLongTermItemBinding bind(View rootView) {
    // Each call builds a new binding and repeats all eight lookups.
    return new TilePlanLongTermItemBinding(rootView);
  }
}
