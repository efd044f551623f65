/*
 * Binds a telco detail row: the root is cast to LinearLayout, and the icon, texts, title image and
 * alert card are found by id once in the private constructor.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import com.google.android.material.card.MaterialCardView;
import pk.com.onic.R;

/**
 * View binding for layout_quilt_component_telco_detail; the root row is the clickable container.
 */
public final class TelcoDetailBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout telcoDetailContainer;
  public final ImageView icon;
  public final TextView title;
  public final ImageView titleImage;
  public final TextView subtitle;
  public final TextView description;
  public final MaterialCardView alert;

  private TelcoDetailBinding(View root) {
    // Throws ClassCastException when the layout root is not a LinearLayout.
    rootView = (LinearLayout) root;
    // The container field is the root itself, so listeners or visibility set on either one act on
    // the same view.
    telcoDetailContainer = rootView;
    icon = RequiredViews.find(root, R.id.icon);
    title = RequiredViews.find(root, R.id.title);
    titleImage = RequiredViews.find(root, R.id.titleImage);
    subtitle = RequiredViews.find(root, R.id.subtitle);
    description = RequiredViews.find(root, R.id.description);
    alert = RequiredViews.find(root, R.id.alert);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static TelcoDetailBinding bind(View rootView) {
    return new TelcoDetailBinding(rootView);
  }
}
