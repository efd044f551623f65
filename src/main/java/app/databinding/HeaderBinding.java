/*
 * View-binding holder for a header layout with a ConstraintLayout root. It keeps the root plus the
 * title and subtitle text views; the toolbar argument is not stored. getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HeaderBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleView;

  public final TextView subtitleView;

  public HeaderBinding(ConstraintLayout rootView,
      androidx.appcompat.widget.Toolbar headerContainer, TextView titleView,
      TextView subtitleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
