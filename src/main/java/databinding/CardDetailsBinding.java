/*
 * Binds one detail row: the root is cast to LinearLayout, and its two icons and two texts are
 * looked up by id once in the private constructor, which is reachable only through bind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for item_card_details: one detail and value row.
 */
public final class CardDetailsBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final ImageView detailIcon;
  public final TextView detail;
  public final TextView value;
  public final ImageView valueIcon;

  private CardDetailsBinding(View root) {
    // A root of any other type makes this cast throw ClassCastException.
    rootView = (LinearLayout) root;
    detailIcon = RequiredViews.find(root, R.id.detailIcon);
    detail = RequiredViews.find(root, R.id.detail);
    value = RequiredViews.find(root, R.id.value);
    valueIcon = RequiredViews.find(root, R.id.valueIcon);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Each call creates a new binding over the given view.
   */
  public static CardDetailsBinding bind(View rootView) {
    return new CardDetailsBinding(rootView);
  }
}
