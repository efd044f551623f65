/*
 * Base binding for a layout whose only exposed view is a single caption TextView, which the
 * subclass passes in through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CaptionTextBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final TextView caption;

  public CaptionTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
  }
}
