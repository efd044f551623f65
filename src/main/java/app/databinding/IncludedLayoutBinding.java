/*
 * View-binding holder for a layout with two included sub-layouts. bind finds each include's root
 * view by id and wraps it in its own binding class, and the constructor keeps those two bindings
 * beside the root.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.RequiredViews;
import pk.com.onic.R;

public final class IncludedLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final FirstIncludeBinding thankYouPositiveLayout;

  public final SecondIncludeBinding thankYouNegativeLayout;

  /**
   * bottomSheetFragmentContainer is looked up by bind but not stored.
   */
  public IncludedLayoutBinding(ConstraintLayout rootView,
      View bottomSheetFragmentContainer,
      FirstIncludeBinding firstInclude,
      SecondIncludeBinding secondInclude) {
    this.rootView = rootView;
    // firstInclude becomes thankYouPositiveLayout and secondInclude becomes
    // thankYouNegativeLayout, matching the ids that bind wraps into each of them.
    this.thankYouPositiveLayout = firstInclude;
    this.thankYouNegativeLayout = secondInclude;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static IncludedLayoutBinding bind(View rootView) {
    // rootView must be a ConstraintLayout for the cast. Each include is bound from the view found
    // under its own id.
    return new IncludedLayoutBinding((ConstraintLayout) rootView,
        RequiredViews.find(rootView, R.id.bottom_sheet_fragment_container),
        FirstIncludeBinding.bind(RequiredViews.find(rootView, R.id.thankYouPositiveLayout)),
        SecondIncludeBinding.bind(RequiredViews.find(rootView, R.id.thankYouNegativeLayout)));
  }
}
