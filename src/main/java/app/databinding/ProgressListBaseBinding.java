/*
 * Base binding for a list screen that exposes a RecyclerView, its LinearLayout container, a
 * progress bar and a nested ToolbarBinding named stateView. inflate creates it from
 * layout_bill_history, and all four references are fixed at construction.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBaseBinding extends ViewDataBinding {
  public static final int NO_ID = 0;

  public final RecyclerView list;

  public final LinearLayout container;

  public final ProgressBar progress;

  /**
   * This is a nested binding rather than a view, so its own views are reached through stateView.
   */
  public final ToolbarBinding stateView;

  public ProgressListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LinearLayout container, ProgressBar progress,
      ToolbarBinding stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.container = container;
    this.progress = progress;
    this.stateView = stateView;
  }

  /**
   * Attaches the inflated layout to root only when attachToRoot is true.
   */
  public static ProgressListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_bill_history, root, attachToRoot, null);
  }
}
