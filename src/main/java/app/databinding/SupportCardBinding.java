/*
 * Abstract data-binding holder for a support card with a CardView, an icon and a title, plus a
 * static inflate for the intl_help_featured_item layout.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SupportCardBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final CardView supportCardView;

  public final ImageView supportCardIcon;

  public final TextView supportCardTitle;

  /**
   * The ConstraintLayout argument is accepted but not stored; only the card, the icon and the
   * title become fields.
   */
  public SupportCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView supportCardView, ImageView supportCardIcon,
      ConstraintLayout supportCardViewLayout, TextView supportCardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.supportCardView = supportCardView;
    this.supportCardIcon = supportCardIcon;
    this.supportCardTitle = supportCardTitle;
  }

  /**
   * Uses a null component; inflation and attaching follow LayoutInflater's rules for root and
   * attachToRoot.
   */
  public static SupportCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_help_featured_item, root, attachToRoot, null);
  }
}
