/*
 * Wraps a constraint-layout root and three text views found under it; bind resolves every child by
 * id and passes them to the constructor, and getRoot returns the same root that bind was given.
 */
package app.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class ConstraintBarrierBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public ConstraintBarrierBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Space space, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintBarrierBinding bind(@NonNull View rootView) {
    // The cast runs first because Java evaluates arguments left to right, so a root that is not a
    // ConstraintLayout throws ClassCastException before any child lookup; the lookups then follow
    // the constructor's parameter order.
    return new ConstraintBarrierBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.barrier),
        RequiredViews.find(rootView, R.id.space),
        RequiredViews.find(rootView, R.id.firstText),
        RequiredViews.find(rootView, R.id.secondText),
        RequiredViews.find(rootView, R.id.thirdText));
  }
}
