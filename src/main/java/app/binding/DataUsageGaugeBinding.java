/*
 * Inflates the data-usage gauge card layout and binds its gauge view. A required child that is
 * absent makes it fail with a NullPointerException naming the missing id. inflate is the only
 * factory, and getRoot returns the inflated ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alsabex.commonui.views.DataUsageCardGaugeView;

import pk.com.onic.R;

public final class DataUsageGaugeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DataUsageCardGaugeView gaugeView;

  public DataUsageGaugeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DataUsageCardGaugeView gaugeView, @NonNull ImageView imgBackground,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.gaugeView = gaugeView;
  }

  @NonNull
  public static DataUsageGaugeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which the cast below needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_data_usage_card_gauge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Holds the id of the lookup in progress, so after a break the error names exactly the view
    // not found, for example imgBackground when the gauge was found but the background was not.
    int id;
    missingId: {
      id = R.id.gaugeView;
      DataUsageCardGaugeView gaugeView = (DataUsageCardGaugeView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.gaugeView);
      if (gaugeView == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      ImageView imgBackground = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.imgBackground);
      if (imgBackground == null) {
        break missingId;
      }

      ConstraintLayout layout = (ConstraintLayout) root;

      return new DataUsageGaugeBinding(layout, gaugeView, imgBackground, layout);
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
