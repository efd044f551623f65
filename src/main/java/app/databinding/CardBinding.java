/*
 * Abstract data-binding holder for a card view with a title and a subtitle text view, plus a
 * static inflate that builds it from the intl_help_settings_item layout.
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

public abstract class CardBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final CardView cardView;

  public final TextView subtitleView;

  public final TextView titleView;

  public CardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView subtitleView,
      TextView titleView, ImageView cardViewCardBackgroundCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Delegates to inflateInternal with a null binding component. When attachToRoot is true, the new
   * view is added to root. Otherwise root only supplies layout parameters, following
   * LayoutInflater's rules.
   */
  public static CardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_help_settings_item, root, attachToRoot, null);
  }
}
