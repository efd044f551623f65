/*
 * Abstract data-binding holder for the progress_dialog layout, exposing an action button plus
 * title and message texts that a subclass supplies through the constructor.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonTextBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button actionButton;

  public final TextView titleText;

  public final TextView messageText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * The progressBar argument is not kept. titleText and messageText share a type, so swapping
   * those two arguments compiles but binds the wrong views.
   */
  public ButtonTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ProgressBar progressBar, TextView titleText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Inflates progress_dialog through inflateInternal with no binding component.
   */
  public static ButtonTextBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.progress_dialog, root, attachToRoot, null);
  }
}
