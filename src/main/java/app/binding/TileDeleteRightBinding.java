/*
 * Binds a tile with a header title, a description group and its text, a payment logo, a card title
 * and a bin icon. All six children are required lookups, done through RequiredViews.find when bind
 * is called.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_tile_delete_right.
 */
public final class TileDeleteRightBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView headerTitle;
  public final LinearLayout groupDescription;
  public final TextView tvDescription;
  public final ImageView ivPaymentLogo;
  public final TextView cardTitle;
  public final ImageView ivBin;

  private TileDeleteRightBinding(View root) {
    // The root must be a LinearLayout, or the cast throws first.
    rootView = (LinearLayout) root;
    headerTitle = RequiredViews.find(root, R.id.headerTitle);
    groupDescription = RequiredViews.find(root, R.id.groupDescription);
    tvDescription = RequiredViews.find(root, R.id.tvDescription);
    // This is the only snake_case ID in this binding, so the field name and the layout ID differ;
    // renaming iv_payment_logo in the layout must be matched here.
    ivPaymentLogo = RequiredViews.find(root, R.id.iv_payment_logo);
    cardTitle = RequiredViews.find(root, R.id.cardTitle);
    ivBin = RequiredViews.find(root, R.id.ivBin);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TileDeleteRightBinding bind(View rootView) {
    // The only public way in; the constructor is private.
    return new TileDeleteRightBinding(rootView);
  }
}
