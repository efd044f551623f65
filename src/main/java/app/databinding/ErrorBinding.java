/*
 * Abstract data-binding base for an error screen. Of all the views its constructor receives, it
 * keeps only the base RelativeLayout, exposed as llBaseLayout, for subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ErrorBinding extends ViewDataBinding {
  public final RelativeLayout llBaseLayout;

  public ErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView errorImageView, RelativeLayout llBaseLayout,
      TextView errorTextView, TextView errorTextViewBody,
      TextView errorTextViewFooter, TextView fragmentBaseLayoutRefresh,
      RelativeLayout fragmentBaseLayoutRefreshContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBaseLayout = llBaseLayout;
  }
}
