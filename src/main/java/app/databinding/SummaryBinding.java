/*
 * Abstract data-binding holder for a summary item with a title text, a content LinearLayout and a
 * footer text, plus a static inflate for the bills_usage_logs_item layout.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final LinearLayout contentLayout;

  public final TextView footerView;

  public final TextView titleView;

  /**
   * Parameter order is title, content, footer; the subclass reads them from slots 2, 0 and 3.
   */
  public SummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, LinearLayout contentLayout,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
  }

  /**
   * Uses a null component. When attachToRoot is false, root only supplies layout parameters.
   */
  public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bills_usage_logs_item, root, attachToRoot, null);
  }
}
