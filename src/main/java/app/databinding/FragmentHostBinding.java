package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding whose root is a fragment container; the inner container argument is dropped.
 */
public final class FragmentHostBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  /**
   * rootView must be the layout's root, since getRoot returns it.
   */
  public FragmentHostBinding(FragmentContainerView rootView,
      FragmentContainerView containerView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
