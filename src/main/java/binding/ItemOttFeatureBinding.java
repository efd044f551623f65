/*
 * Holds typed references to the feature row's root, logo and title; inflate builds one and fails
 * at once if either child is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pk.com.onic.R;

/**
 * View binding for one feature row (logo and title) of the product sheet.
 */
public final class ItemOttFeatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFeatureLogo;

  @NonNull
  public final TextView tvFeatureTitle;

  public ItemOttFeatureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFeatureLogo,
      @NonNull TextView tvFeatureTitle) {
    this.rootView = rootView;
    this.ivFeatureLogo = ivFeatureLogo;
    this.tvFeatureTitle = tvFeatureTitle;
  }

  @NonNull
  public static ItemOttFeatureBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout params come from parent, then attached by hand so the same
    // root is returned either way.
    View root = inflater.inflate(R.layout.item_ott_feature, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    ImageView logo = ViewBindings.findChildViewById(root, R.id.ivFeatureLogo);
    TextView title = ViewBindings.findChildViewById(root, R.id.tvFeatureTitle);
    // Names the first missing id by its resource name: the logo's when both are absent.
    if (logo == null || title == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(root.getResources().getResourceName(logo == null ? R.id.ivFeatureLogo : R.id.tvFeatureTitle)));
    }
    // The cast needs the layout's root to be a ConstraintLayout.
    return new ItemOttFeatureBinding((ConstraintLayout) root, logo, title);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
