/*
 * Binds a card tile with a background image, a title with a status badge, a description, a
 * sub-description, two copy icons, a password layout, detail text and a link. The constructor
 * resolves all eleven children through RequiredViews.find in declaration order, so the first ID
 * the layout lacks throws and no partial binding is returned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

/**
 * View binding for quilt_component_tile_card_view_text.
 */
public final class StatusCard2TileBinding implements ViewBinding {
  public final MaterialCardView rootView;
  public final ImageView ivCardViewBg;
  public final TextView title;
  public final MaterialCardView statusContainer;
  public final TextView status;
  public final TextView description;
  public final ImageView ivTitleCopy;
  public final LinearLayout layoutPassword;
  public final TextView subDesc;
  public final ImageView ivSubTitleCopy;
  public final TextView details;
  public final TextView link;

  private StatusCard2TileBinding(View root) {
    // Here the root is a MaterialCardView, not a LinearLayout; a layout with any other root throws
    // ClassCastException.
    rootView = (MaterialCardView) root;
    ivCardViewBg = RequiredViews.find(root, R.id.ivCardViewBg);
    title = RequiredViews.find(root, R.id.title);
    statusContainer = RequiredViews.find(root, R.id.statusContainer);
    status = RequiredViews.find(root, R.id.status);
    description = RequiredViews.find(root, R.id.description);
    ivTitleCopy = RequiredViews.find(root, R.id.ivTitleCopy);
    // A container found by ID like the leaf views, so it must exist too.
    layoutPassword = RequiredViews.find(root, R.id.layoutPassword);
    subDesc = RequiredViews.find(root, R.id.subDesc);
    ivSubTitleCopy = RequiredViews.find(root, R.id.ivSubTitleCopy);
    details = RequiredViews.find(root, R.id.details);
    link = RequiredViews.find(root, R.id.link);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call builds a new binding and caches nothing.
   */
  public static StatusCard2TileBinding bind(View rootView) {
    return new StatusCard2TileBinding(rootView);
  }
}
