/*
 * Holds an inflated ConstraintLayout with its RecyclerView and two TextViews as final fields. The
 * caller finds these views and passes them through the constructor, and getRoot returns the layout
 * it was given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerTextBinding implements ViewBinding {
  public RecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.list = list;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
