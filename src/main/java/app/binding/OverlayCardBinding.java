/*
 * Inflates the usage-card overlay layout and binds its background image, positive button, title
 * and description. inflate looks up six children one after another, stops at the first one missing
 * and throws NullPointerException naming it. Otherwise the constructor keeps the root and four of
 * the children as fields, and getRoot returns that root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import pk.com.onic.R;

public final class OverlayCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * Filled from the constructor's positiveButton parameter, which inflate takes from the
   * positiveBtn id.
   */
  @NonNull
  public final MaterialButton positiveBtn;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final TextView title;

  public OverlayCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull MaterialButton positiveButton,
      @NonNull TextView descriptionTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.positiveBtn = positiveButton;
    this.descriptionTitle = descriptionTitle;
    this.title = title;
  }

  @NonNull
  public static OverlayCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching afterwards makes inflate return the overlay's own
    // ConstraintLayout, which the final cast relies on; with true it would return parent instead.
    View root = inflater.inflate(R.layout.item_usage_card_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Updated before each lookup, so when a lookup yields null and breaks out this id is the one
    // reported; a layout without guidelineStart reports that id even though backgroundImage and
    // guidelineEnd were found.
    int id;
    missingId: {
      id = R.id.backgroundImage;
      AppCompatImageView backgroundImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.backgroundImage);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guidelineEnd);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.guidelineStart);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.positiveBtn;
      MaterialButton positiveBtn = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.positiveBtn);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvDescriptionTitle);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups are checked in the order backgroundImage, guidelineEnd, guidelineStart,
      // positiveBtn, tvDescriptionTitle, tvTitle; the last two feed descriptionTitle and title.
      return new OverlayCardBinding((ConstraintLayout) root, backgroundImage, guidelineEnd,
          guidelineStart, positiveBtn, tvDescriptionTitle, tvTitle);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
