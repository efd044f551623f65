/*
 * Base binding for a header view that exposes one TextView, title; inflate creates it from
 * intl_list_header_view.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final TextView title;

  public SingleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * Returns the binding mapped to intl_list_header_view, attaching it to root only when
   * attachToRoot is true.
   */
  public static SingleTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_list_header_view, root, attachToRoot, null);
  }
}
