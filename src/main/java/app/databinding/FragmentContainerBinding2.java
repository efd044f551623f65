/*
 * View-binding holder that stores only its first constructor argument, the FragmentContainerView
 * root, and returns it from getRoot.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding2 implements ViewBinding {
  public final FragmentContainerView rootView;

  public FragmentContainerBinding2(FragmentContainerView rootView,
      FragmentContainerView containerView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
