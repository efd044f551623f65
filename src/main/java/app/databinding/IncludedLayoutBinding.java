package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a ConstraintLayout root with two nested include bindings.
 */
public final class IncludedLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final FirstIncludeBinding firstInclude;

  public final SecondIncludeBinding secondInclude;

  public IncludedLayoutBinding(ConstraintLayout rootView,
      View bottomSheetFragmentContainer,
      FirstIncludeBinding firstInclude,
      SecondIncludeBinding secondInclude) {
    // bottomSheetFragmentContainer is accepted but not kept, so it cannot be reached from this
    // binding.
    this.rootView = rootView;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
