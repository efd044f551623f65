/*
 * Keeps the explore-plan section's header container, title, disclaimer and its two lists, legend
 * and recycler, once bind wraps an inflated root. It mirrors the add-on section binding but
 * expects the header container id llTitleContainer.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_explore_plan_section.
 */
public final class ExploreSectionBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout llTitleContainer;
  public final TextView title;
  public final TextView disclaimer;
  public final RecyclerView legend;
  public final RecyclerView recycler;

  private ExploreSectionBinding(View root) {
    // The layout root must be a LinearLayout; otherwise this cast throws ClassCastException.
    rootView = (LinearLayout) root;
    llTitleContainer = RequiredViews.find(root, R.id.llTitleContainer);
    title = RequiredViews.find(root, R.id.title);
    disclaimer = RequiredViews.find(root, R.id.disclaimer);
    legend = RequiredViews.find(root, R.id.legend);
    recycler = RequiredViews.find(root, R.id.recycler);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ExploreSectionBinding bind(View rootView) {
    return new ExploreSectionBinding(rootView);
  }
}
