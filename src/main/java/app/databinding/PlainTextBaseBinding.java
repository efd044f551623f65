/*
 * Base binding holding a single TextView named text, created from layout_profile_settings through
 * inflate.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlainTextBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final TextView text;

  public PlainTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  /**
   * Returns the binding mapped to layout_profile_settings and attaches it to root only if
   * attachToRoot is true. The null argument means no DataBindingComponent is used.
   */
  public static PlainTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_profile_settings, root, attachToRoot, null);
  }
}
