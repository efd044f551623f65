/*
 * Finds the label and description views once per bound root. inflate creates the row and binds it
 * in a single step.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for item_tile_detail_card: one label and description row.
 */
public final class ItemTileDetailCardBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView tvLabel;
  public final TextView tvDescription;

  private ItemTileDetailCardBinding(View root) {
    rootView = (LinearLayout) root;
    tvLabel = RequiredViews.find(root, R.id.tvLabel);
    tvDescription = RequiredViews.find(root, R.id.tvDescription);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemTileDetailCardBinding bind(View rootView) {
    return new ItemTileDetailCardBinding(rootView);
  }

  public static ItemTileDetailCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row's own root, which is then added by hand
    // when asked; attaching through inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_tile_detail_card, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
