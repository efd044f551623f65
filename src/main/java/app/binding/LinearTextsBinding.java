/*
 * Binds a linear-layout root with three text views; bind finds firstText, secondText and thirdText
 * by id, in that order, and stores each in the matching field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

public final class LinearTextsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public LinearTextsBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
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
  public static LinearTextsBinding bind(@NonNull View rootView) {
    // All three children share the TextView type, so the ids must stay in this order: swapping two
    // would still compile but fill the wrong fields.
    return new LinearTextsBinding((LinearLayout) rootView,
        RequiredViews.find(rootView, R.id.firstText),
        RequiredViews.find(rootView, R.id.secondText),
        RequiredViews.find(rootView, R.id.thirdText));
  }
}
