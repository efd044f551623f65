/*
 * Abstract data-binding holder for a help search item that exposes a single TextView, set by a
 * subclass through the constructor and created by inflate from layout_help_search_item.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public BaseTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Inflates with a null binding component, attaching to root only when attachToRoot is true.
   */
  public static BaseTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_help_search_item, root, attachToRoot, null);
  }
}
