/*
 * Holds the section layout's header container, title, disclaimer and two lists, each found once by
 * id when bind wraps an inflated root. No text or adapter is set here; the binding only exposes
 * the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import pk.com.onic.R;

/**
 * View binding for quilt_comp_addon_section: optional header, legend row and item list.
 */
public final class AddonSectionBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout titleContainer;
  public final TextView title;
  public final TextView disclaimer;
  public final RecyclerView legend;
  public final RecyclerView recycler;

  private AddonSectionBinding(View root) {
    // The layout root must be a LinearLayout; any other root type throws ClassCastException here.
    rootView = (LinearLayout) root;
    titleContainer = RequiredViews.find(root, R.id.titleContainer);
    title = RequiredViews.find(root, R.id.title);
    disclaimer = RequiredViews.find(root, R.id.disclaimer);
    legend = RequiredViews.find(root, R.id.legend);
    recycler = RequiredViews.find(root, R.id.recycler);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AddonSectionBinding bind(View rootView) {
    return new AddonSectionBinding(rootView);
  }
}
