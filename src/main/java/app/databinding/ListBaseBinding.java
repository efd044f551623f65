/*
 * Keeps the list views a subclass maps from intl_layout_bill_fragment. The included toolbar is
 * held as a nested ToolbarBinding rather than as a View.
 */
package app.databinding;

import pk.com.onic.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for a list screen with a progress bar, a recycler and an included toolbar.
 */
public abstract class ListBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * Not a separate view: the constructor assigns the same RecyclerView object as recyclerView,
   * exposed here as a ViewGroup.
   */
  public final ViewGroup listContainer;

  public final ToolbarBinding toolbarBinding;

  static {
    DEFAULT_VALUE = 0;
  }

  public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.listContainer = recyclerView;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Inflates intl_layout_bill_fragment with a null binding component and returns its binding typed
   * as this base class.
   */
  public static ListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.intl_layout_bill_fragment, root, attachToRoot, null);
  }
}
