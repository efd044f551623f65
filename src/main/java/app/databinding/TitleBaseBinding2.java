package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base whose layout root is the title text.
 */
public abstract class TitleBaseBinding2 extends ViewDataBinding {
  public final TextView title;

  public TitleBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
