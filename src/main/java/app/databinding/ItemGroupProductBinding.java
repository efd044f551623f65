/*
 * Resolves one long-term plan option's views, namely the savings tag texts, the plan card and the
 * month, price, discounted price and description texts, into final fields. inflate creates a root
 * from item_group_product and hands it to bind, which runs the private constructor; callers with
 * an existing root call bind directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

/**
 * View binding for item_group_product, one long-term plan option.
 */
public final class ItemGroupProductBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout tagContainer;
  public final TextView tvSave;
  public final TextView tvSavedValue;
  public final MaterialCardView planCardLongTermContainer;
  public final LinearLayout linearLayout;
  public final TextView tvMonths;
  public final TextView tvDiscountedPrice;
  public final TextView tvPrice;
  public final TextView tvDesc;

  /**
   * The root must be a LinearLayout; any other type throws ClassCastException before the nine
   * lookups run in field order.
   */
  private ItemGroupProductBinding(View root) {
    rootView = (LinearLayout) root;
    tagContainer = RequiredViews.find(root, R.id.tagContainer);
    tvSave = RequiredViews.find(root, R.id.tvSave);
    tvSavedValue = RequiredViews.find(root, R.id.tvSavedValue);
    planCardLongTermContainer = RequiredViews.find(root, R.id.planCardLongTermContainer);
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

  public static ItemGroupProductBinding bind(View rootView) {
    return new ItemGroupProductBinding(rootView);
  }

  /**
   * Inflates against parent without attaching, so layout params come from parent, then adds the
   * root only when asked; a null parent with attachToParent true fails at addView.
   */
  public static ItemGroupProductBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
