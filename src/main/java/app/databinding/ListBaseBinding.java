package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for a list screen with a progress bar, a recycler and a ViewState.
 */
public abstract class ListBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final ViewState viewState;

  static {
    DEFAULT_VALUE = 0;
  }

  public ListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView recyclerView, ViewState state) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    // The state parameter is stored as given, with no check.
    this.viewState = state;
  }
}
