/*
 * Binds the loading variant of a status card: a background image, a title, a refresh icon, status
 * text, a loading icon, a description and a sub-description. Seven RequiredViews.find lookups fill
 * the fields in order; a missing view throws a NullPointerException that carries its resource
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

/**
 * View binding for quilt_component_tile_card_view_loading.
 */
public final class StatusCardTileBinding implements ViewBinding {
  public final MaterialCardView rootView;
  public final ImageView ivCardViewBg;
  public final TextView title;
  public final ImageView ivRefresh;
  public final TextView status;
  public final ImageView ivLoadingIcon;
  public final TextView description;
  public final TextView subDesc;

  private StatusCardTileBinding(View root) {
    // The layout root must be a MaterialCardView; this cast happens before any lookup.
    rootView = (MaterialCardView) root;
    ivCardViewBg = RequiredViews.find(root, R.id.ivCardViewBg);
    title = RequiredViews.find(root, R.id.title);
    ivRefresh = RequiredViews.find(root, R.id.ivRefresh);
    status = RequiredViews.find(root, R.id.status);
    ivLoadingIcon = RequiredViews.find(root, R.id.ivLoadingIcon);
    description = RequiredViews.find(root, R.id.description);
    subDesc = RequiredViews.find(root, R.id.subDesc);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Entry point for an inflated root, since the constructor is private.
   */
  public static StatusCardTileBinding bind(View rootView) {
    return new StatusCardTileBinding(rootView);
  }
}
