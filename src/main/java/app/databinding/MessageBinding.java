/*
 * Plain view binding for a ConstraintLayout root and its one message text view; getRoot returns
 * that root so callers can place it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class MessageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView messageText;

  public MessageBinding(ConstraintLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
