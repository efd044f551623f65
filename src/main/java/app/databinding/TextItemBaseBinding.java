/*
 * Abstract base for a text row with description, index and title views. It passes the binding
 * component, root and field count to ViewDataBinding and keeps each view in a final field named
 * like its parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextView description;

  public final TextView index;

  public final TextView title;

  static {
    DEFAULT_VALUE = 0;
  }

  public TextItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView index, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.index = index;
    this.title = title;
  }
}
