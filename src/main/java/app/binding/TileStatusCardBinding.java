/*
 * Holds an order status card: order ID, order status and purchase date text, a product list, and
 * the hRule view. All views come in through the public constructor and are stored as given; no
 * bind method does lookups.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for quilt_comp_tile_status_card.
 */
public final class TileStatusCardBinding implements ViewBinding {
  public final MaterialCardView rootView;
  public final View hRule;
  public final RecyclerView rvProducts;
  public final TextView tvOrderId;
  public final TextView tvOrderStatus;
  public final TextView tvPurchaseDate;

  /**
   * The root must already be a MaterialCardView; no cast or lookup happens here, and a null
   * argument is stored unchanged.
   */
  public TileStatusCardBinding(MaterialCardView rootView, View hRule, RecyclerView rvProducts, TextView tvOrderId, TextView tvOrderStatus, TextView tvPurchaseDate) {
    this.rootView = rootView;
    this.hRule = hRule;
    this.rvProducts = rvProducts;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPurchaseDate = tvPurchaseDate;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
