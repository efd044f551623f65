/*
 * Keeps a media tile's image, animation and video views after bind wraps an inflated root.
 * container is the root frame itself rather than a separate child, so anything set on container
 * lands on rootView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import pk.com.onic.R;

/**
 * View binding for layout_quilt_component_tile_multimedia; the root frame is the clickable container.
 */
public final class MultimediaTileBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final FrameLayout container;
  public final ImageView image;
  public final LottieAnimationView lottieView;
  public final VideoView videoView;

  private MultimediaTileBinding(View root) {
    // A root that is not a FrameLayout throws ClassCastException here.
    rootView = (FrameLayout) root;
    container = rootView;
    image = RequiredViews.find(root, R.id.image);
    lottieView = RequiredViews.find(root, R.id.lottieView);
    videoView = RequiredViews.find(root, R.id.videoView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call builds a new binding and repeats the lookups.
   */
  public static MultimediaTileBinding bind(View rootView) {
    return new MultimediaTileBinding(rootView);
  }
}
