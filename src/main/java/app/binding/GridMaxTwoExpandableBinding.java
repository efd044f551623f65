/*
 * Stores the views passed to its public constructor: a title, a barrier, a peek list, a full list
 * and an expander RecyclerView. Nothing is looked up or checked here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for quilt_wgt_grid_max_two_expandable; the root is passed again as container.
 */
public final class GridMaxTwoExpandableBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final Barrier barrier;
  public final RecyclerView fullRecycler;
  public final RecyclerView peekRecycler;
  public final ConstraintLayout container;
  public final RecyclerView sectionExpander;
  public final TextView title;

  /**
   * fullRecycler, peekRecycler and sectionExpander are all RecyclerView, and rootView and
   * container are both ConstraintLayout, so only argument order tells them apart.
   */
  public GridMaxTwoExpandableBinding(ConstraintLayout rootView, Barrier barrier, RecyclerView fullRecycler, RecyclerView peekRecycler, ConstraintLayout container, RecyclerView sectionExpander, TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.fullRecycler = fullRecycler;
    this.peekRecycler = peekRecycler;
    this.container = container;
    this.sectionExpander = sectionExpander;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
