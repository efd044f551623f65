/*
 * Holds a ConstraintLayout root with a RecyclerView and a TextView; the constructor takes root,
 * list and text in that order, getRoot returns the root, and this class looks up no ids.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  public ConstraintRecyclerLabelBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recycler, @NonNull TextView textView) {
    this.root = root;
    this.recycler = recycler;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
