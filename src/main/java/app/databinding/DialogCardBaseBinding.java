/*
 * Base binding for a dialog card that exposes a title, a subtitle, an image, and positive and
 * negative buttons. The constructor only stores the view references a subclass looks up and passes
 * in. The fields never change after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogCardBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final Button negativeButton;

  public final Button positiveButton;

  public final ImageView image;

  public final TextView subtitle;

  public final TextView title;

  public DialogCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button negativeButton, Button positiveButton, ImageView image, TextView subtitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }
}
