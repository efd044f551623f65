package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the summary layout; the subclass passes the root as contentLayout.
 */
public abstract class SummaryBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final LinearLayout contentLayout;

  public final TextView footerView;

  public final TextView titleView;

  /**
   * Parameter order differs from the field order: title, content, then footer.
   */
  public SummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, LinearLayout contentLayout,
      TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.footerView = footerView;
  }
}
