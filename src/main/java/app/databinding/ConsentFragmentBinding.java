/*
 * Abstract data-binding holder for a screen made of a toolbar binding, a button, a progress bar, a
 * message text view and a ConsentWebView. A concrete subclass supplies these views, and
 * ViewDataBinding manages the binding state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.alsabex.selfcare.v2.consent.ConsentWebView;

public abstract class ConsentFragmentBinding extends ViewDataBinding {
  public static final int ZERO;

  public final RefreshLayoutBinding toolbar;

  public final Button button;

  static {
    ZERO = 0;
  }

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding before
   * storing the view references, which are final and set only here.
   */
  public ConsentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, RefreshLayoutBinding toolbar, LinearLayout loadingLayout,
      ProgressBar progressBar, TextView messageView, ConsentWebView consentWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.messageView = messageView;
    this.consentWebView = consentWebView;
  }

  public final ProgressBar progressBar;

  public final TextView messageView;

  public final ConsentWebView consentWebView;
}
