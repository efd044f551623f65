/*
 * Resolves the shop screen's refresh layout, data container, list and error container from an
 * inflated fragment_shop root into final fields. Both inflate overloads funnel into bind, and the
 * one-argument form inflates with no parent at all.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import app.binding.RequiredViews;
import pk.com.onic.R;

/**
 * View binding for fragment_shop: a refreshable list and the error state.
 */
public final class FragmentShopBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final SwipeRefreshLayout refreshLayout;
  public final LinearLayout dataLayout;
  public final RecyclerView recycler;
  public final FrameLayout errorLayout;

  /**
   * The root must be a FrameLayout or the cast throws ClassCastException before the four lookups
   * run.
   */
  private FragmentShopBinding(View root) {
    rootView = (FrameLayout) root;
    refreshLayout = RequiredViews.find(root, R.id.refreshLayout);
    dataLayout = RequiredViews.find(root, R.id.dataLayout);
    recycler = RequiredViews.find(root, R.id.recycler);
    errorLayout = RequiredViews.find(root, R.id.errorLayout);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentShopBinding bind(View rootView) {
    return new FragmentShopBinding(rootView);
  }

  public static FragmentShopBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root is created detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  public static FragmentShopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
