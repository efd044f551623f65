/*
 * Declares the header text and info icon that a first bill info row binding exposes, and inflates
 * layout_first_bill_info through the data binding library, which picks the concrete class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

/**
 * Base for the first bill info row: a header and an info icon.
 */
public abstract class HeaderInfoBinding extends ViewDataBinding {
  public final TextView headerText;
  public final ImageView infoIcon;

  public HeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText,
      ImageView infoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.infoIcon = infoIcon;
  }

  /**
   * No binding component is supplied; the result is cast to this type, so a mismatched generated
   * class throws ClassCastException here.
   */
  public static HeaderInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_first_bill_info, root, attachToRoot, null);
  }
}
