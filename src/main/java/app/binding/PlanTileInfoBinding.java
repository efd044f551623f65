/*
 * Binds an info tile made of an image, a title, a description and an action button. The four
 * children are looked up with RequiredViews.find, so a layout missing any of them cannot be bound
 * and throws a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_plan_tile_info.
 */
public final class PlanTileInfoBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView ivImage;
  public final TextView title;
  public final TextView description;
  public final MaterialButton btnAction;

  private PlanTileInfoBinding(View root) {
    // The root must be a LinearLayout, or the cast throws.
    rootView = (LinearLayout) root;
    ivImage = RequiredViews.find(root, R.id.ivImage);
    title = RequiredViews.find(root, R.id.title);
    description = RequiredViews.find(root, R.id.description);
    btnAction = RequiredViews.find(root, R.id.btnAction);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Creates the binding; each call repeats the four lookups.
   */
  public static PlanTileInfoBinding bind(View rootView) {
    return new PlanTileInfoBinding(rootView);
  }
}
