/*
 * Binds one FAQ item: a title, an expand/collapse icon, a description, a video view with a
 * placeholder image, and a loading bar. inflate builds the view and hands it to bind, whose
 * private constructor resolves all seven children through RequiredViews.find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for item_faq, one expandable FAQ row; barrier is the tappable header row.
 */
public final class BannerBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout barrier;
  public final TextView tvTitle;
  public final ImageView ivExpandCollapse;
  public final TextView tvDescription;
  public final VideoView videoView;
  public final ImageView placeholder;
  public final ProgressBar loading;

  private BannerBinding(View root) {
    // The root must be a LinearLayout; the cast throws before any lookup otherwise.
    rootView = (LinearLayout) root;
    barrier = RequiredViews.find(root, R.id.barrier);
    tvTitle = RequiredViews.find(root, R.id.tvTitle);
    ivExpandCollapse = RequiredViews.find(root, R.id.ivExpandCollapse);
    tvDescription = RequiredViews.find(root, R.id.tvDescription);
    videoView = RequiredViews.find(root, R.id.videoView);
    placeholder = RequiredViews.find(root, R.id.placeholder);
    loading = RequiredViews.find(root, R.id.loading);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static BannerBinding bind(View rootView) {
    return new BannerBinding(rootView);
  }

  public static BannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, with parent used only for layout params; attaching is done by hand
    // afterwards.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
