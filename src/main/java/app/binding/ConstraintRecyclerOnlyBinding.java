/*
 * Keeps a ConstraintLayout root and a RecyclerView; it is built only through the constructor, and
 * getRoot returns the layout passed first.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRecyclerOnlyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recycler;

  public ConstraintRecyclerOnlyBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout constraintLayout) {
    this.root = root;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
