/*
 * Keeps one pay-as-you-go cell's icon, rate text and type text, each found once by id when bind
 * wraps an inflated root, so later access needs no lookups.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for item_tile_payg: one pay-as-you-go grid cell.
 */
public final class ItemTilePaygBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView ivPayg;
  public final TextView tvPaygRate;
  public final TextView tvPaygType;

  private ItemTilePaygBinding(View root) {
    // A root that is not a LinearLayout throws ClassCastException here.
    rootView = (LinearLayout) root;
    ivPayg = RequiredViews.find(root, R.id.ivPayg);
    tvPaygRate = RequiredViews.find(root, R.id.tvPaygRate);
    tvPaygType = RequiredViews.find(root, R.id.tvPaygType);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemTilePaygBinding bind(View rootView) {
    return new ItemTilePaygBinding(rootView);
  }
}
