/*
 * Base binding for a card that shows one message TextView; inflate creates it from
 * layout_account_suspension.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageTextBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final TextView messageView;

  public MessageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
  }

  /**
   * Returns the binding the library maps to layout_account_suspension. The view is attached to
   * root only if attachToRoot is true.
   */
  public static MessageTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_account_suspension, root, attachToRoot, null);
  }
}
