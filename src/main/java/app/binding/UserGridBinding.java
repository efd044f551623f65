/*
 * Binds a user grid tile made of an image, a title, a subtitle and a RecyclerView. Four required
 * lookups through RequiredViews.find fill the fields; the recycler still needs its adapter and
 * layout manager from the caller.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_tile_user_grid.
 */
public final class UserGridBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView imageView;
  public final TextView title;
  public final TextView subTitle;
  public final RecyclerView recycler;

  private UserGridBinding(View root) {
    // The root must be a LinearLayout, or the cast throws.
    rootView = (LinearLayout) root;
    imageView = RequiredViews.find(root, R.id.imageView);
    title = RequiredViews.find(root, R.id.title);
    subTitle = RequiredViews.find(root, R.id.subTitle);
    recycler = RequiredViews.find(root, R.id.recycler);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The only public constructor path; it caches nothing.
   */
  public static UserGridBinding bind(View rootView) {
    return new UserGridBinding(rootView);
  }
}
