package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Here the root is itself a TextView, so rootView and secondText are two separate TextViews.
 */
public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView secondText;

  public TextPairBinding(@NonNull TextView rootView, @NonNull TextView firstText) {
    this.rootView = rootView;
    this.secondText = firstText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
