/*
 * View-binding holder for a layout whose root is a FragmentContainerView; inflate builds that view
 * and wraps it.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import pk.com.onic.R;

public final class FragmentHostBinding implements ViewBinding {
  public final FragmentContainerView rootView;

  public FragmentHostBinding(FragmentContainerView rootView,
      FragmentContainerView containerView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_fragment_host with no parent, so the root gets no container layout params.
   * The cast fails if the root is not a FragmentContainerView.
   */
  public static FragmentHostBinding inflate(LayoutInflater inflater) {
    FragmentContainerView rootView =
        (FragmentContainerView) inflater.inflate(R.layout.activity_fragment_host, null, false);
    return new FragmentHostBinding(rootView, rootView);
  }
}
