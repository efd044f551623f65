/*
 * Abstract data-binding holder for the bill banner, keeping its retry button and description text
 * for a subclass that maps the views. inflate builds the banner from intl_bill_banner_item.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BannerBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button retryButton;

  public final TextView descriptionText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The button comes before the text, and a subclass has to pass them in that order.
   */
  public BannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button retryButton, TextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.descriptionText = descriptionText;
  }

  /**
   * Uses a null binding component. root only supplies layout params unless attachToRoot is true.
   */
  public static BannerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_bill_banner_item, root, attachToRoot, null);
  }
}
