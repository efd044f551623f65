/*
 * Holds the views given to its public constructor: a title, subtitle, description and one
 * RecyclerView, with no lookup or null check.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for quilt_wgt_list_horizontal.
 */
public final class HorizontalListBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView desc;
  public final RecyclerView rv;
  public final TextView subtitle;
  public final TextView title;

  /**
   * desc, subtitle and title are all TextView, so only argument order keeps them apart.
   */
  public HorizontalListBinding(ConstraintLayout rootView, TextView desc, RecyclerView rv, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.rv = rv;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
