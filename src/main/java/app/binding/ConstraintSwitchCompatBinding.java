/*
 * Keeps a compat switch and two text views from a constraint-layout root; there is no factory, so
 * the caller resolves the barrier, space, switch and both texts and passes them to the constructor
 * in that order.
 */
package app.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintSwitchCompatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The toggle callers read or listen to; it is the androidx.appcompat SwitchCompat, not the
   * material switch type.
   */
  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public ConstraintSwitchCompatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Space space, @NonNull SwitchCompat switchView,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.switchView = switchView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
