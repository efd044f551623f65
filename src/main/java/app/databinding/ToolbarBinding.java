/*
 * Abstract data-binding base for the included toolbar layout. It keeps the Toolbar and two of its
 * text views. The screen bindings that include it hold it as a contained binding and forward
 * invalidation, execution and lifecycle calls to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

  public final Toolbar toolbar;

  public final TextView subtitleText2;

  public final TextView titleText;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, LinearLayout container, ImageView backImage, TextView subtitleText,
      TextView subtitleText2, TextView titleText, TextView titleText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.subtitleText2 = subtitleText2;
    this.titleText = titleText;
  }

}
