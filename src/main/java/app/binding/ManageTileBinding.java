/*
 * Keeps the manage tile's icon, marker icon, title, description and status after bind wraps an
 * inflated root. card and rootView hold the same MaterialCardView, so a click listener or style
 * set through either applies to the one root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

/**
 * View binding for layout_quilt_component_manage_tile; the root card is also the clickable card.
 */
public final class ManageTileBinding implements ViewBinding {
  public final MaterialCardView rootView;
  public final MaterialCardView card;
  public final ImageView manageTileIcon;
  public final ImageView markerImageIcon;
  public final TextView manageTileTitle;
  public final TextView manageTileDescription;
  public final TextView manageTileStatus;

  private ManageTileBinding(View root) {
    // The root must be a MaterialCardView or this cast throws ClassCastException.
    rootView = (MaterialCardView) root;
    // card needs no lookup: it is the root itself.
    card = rootView;
    manageTileIcon = RequiredViews.find(root, R.id.manageTileIcon);
    markerImageIcon = RequiredViews.find(root, R.id.markerImageIcon);
    manageTileTitle = RequiredViews.find(root, R.id.manageTileTitle);
    manageTileDescription = RequiredViews.find(root, R.id.manageTileDescription);
    manageTileStatus = RequiredViews.find(root, R.id.manageTileStatus);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ManageTileBinding bind(View rootView) {
    return new ManageTileBinding(rootView);
  }
}
