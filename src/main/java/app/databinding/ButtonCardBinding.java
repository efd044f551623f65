/*
 * Holds typed references to a button, a ConstraintLayout root and two text views of a data-binding
 * layout, and offers a static bind that attaches to a view that already exists.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pk.com.onic.R;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonCardBinding extends ViewDataBinding {
  public static final int LAYOUT_ID = 0;

  public final MaterialButton buttonView;

  public final ConstraintLayout rootLayout;

  public final TextView subtitleView;

  public final TextView titleView;

  public ButtonCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton buttonView, ImageView cardViewImage,
      ConstraintLayout rootLayout, TextView subtitleView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonView = buttonView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Passes a null binding component and the layout_empty_dataset layout id to
   * ViewDataBinding.bind, then casts the result; the cast throws ClassCastException if the binding
   * returned for that layout is not a ButtonCardBinding.
   */
  public static ButtonCardBinding bind(View view) {
    return (ButtonCardBinding) ViewDataBinding.bind(null, view, R.layout.layout_empty_dataset);
  }
}
