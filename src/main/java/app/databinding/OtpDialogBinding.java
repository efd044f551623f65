/*
 * Abstract base for the dialog's data binding; inflate delegates to the data binding library, and
 * the base constructor leaves otpView unset, so it stays null until a subclass assigns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.v2.widgets.OtpView;

import pk.com.onic.R;

/**
 * Base for the subscription dialog; its views are looked up by the dialog itself.
 */
public abstract class OtpDialogBinding extends ViewDataBinding {
  /** Field for the one-time token code. */
  public OtpView otpView;

  public OtpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static OtpDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes null as the DataBindingComponent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ott_dialog_fragment, root, attachToRoot, null);
  }
}
