/*
 * Holds the tile's views, already looked up by the caller. getRoot hands back the root for generic
 * ViewBinding code.
 */
package tilebinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for item_progress_view; the adapter looks the views up and passes them in, the root twice.
 */
public final class ProgressTileBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final ProgressBar progressBar;
  public final ConstraintLayout container;
  public final ImageView sideImage;
  public final TextView subTitle;

  /**
   * The fields are final and set only here, so a binding never points at other views later.
   */
  public ProgressTileBinding(ConstraintLayout rootView, ProgressBar progressBar, ConstraintLayout container, ImageView sideImage, TextView subTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.container = container;
    this.sideImage = sideImage;
    this.subTitle = subTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
