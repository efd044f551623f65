/*
 * Binds a ConstraintLayout holding a Guideline, an inner ConstraintLayout and three TextViews.
 * bind casts the root and fetches all five children by id, the constructor keeps the three texts
 * as firstText, secondText and thirdText, and getRoot returns the outer layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class ConstraintTextTripleBinding implements ViewBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ConstraintLayout root;

  public ConstraintTextTripleBinding(@NonNull ConstraintLayout root,
      @NonNull Guideline guideline25, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.root = root;
    // The ids textView, textView2 and textView3 map in order onto firstText, secondText and
    // thirdText.
    this.firstText = textView;
    this.secondText = textView2;
    this.thirdText = textView3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ConstraintTextTripleBinding bind(@NonNull View rootView) {
    // A root that is not a ConstraintLayout throws ClassCastException.
    return new ConstraintTextTripleBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.guideline25),
        RequiredViews.find(rootView, R.id.constraintLayout),
        RequiredViews.find(rootView, R.id.textView),
        RequiredViews.find(rootView, R.id.textView2),
        RequiredViews.find(rootView, R.id.textView3));
  }
}
