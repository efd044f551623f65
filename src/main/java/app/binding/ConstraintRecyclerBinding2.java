/*
 * Binds a ConstraintLayout root with a RecyclerView child and does the lookup inline: bind
 * searches for the recycler id and either builds the binding or fails with a message naming the
 * missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import pk.com.onic.R;

public final class ConstraintRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final RecyclerView recycler;

  public ConstraintRecyclerBinding2(@NonNull androidx.constraintlayout.widget.ConstraintLayout root,
      @NonNull RecyclerView recycler) {
    this.root = root;
    this.recycler = recycler;
  }

  @NonNull
  public static ConstraintRecyclerBinding2 bind(@NonNull View rootView) {
    RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.recycler);
    // findChildViewById returns null when no direct child of the root carries this id.
    if (recycler == null) {
      // getResourceName yields the full name in the form package:id/recycler, so the message says
      // exactly which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(R.id.recycler);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ConstraintRecyclerBinding2((ConstraintLayout) rootView, recycler);
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
