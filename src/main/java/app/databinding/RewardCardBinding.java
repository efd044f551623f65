/*
 * Abstract data-binding holder for a card with an icon and a text label, inflated from the
 * row_sections_list_layout resource.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RewardCardBinding extends ViewDataBinding {
  public static final int ZERO;

  public final ImageView icon;

  public final CardView card;

  public final TextView label;

  static {
    ZERO = 0;
  }

  public RewardCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CardView card, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.card = card;
    this.label = label;
  }

  /**
   * Passes no binding component; attachToRoot decides whether the new view is added to root, and
   * otherwise root only supplies layout parameters.
   */
  public static RewardCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_sections_list_layout, root, attachToRoot, null);
  }
}
