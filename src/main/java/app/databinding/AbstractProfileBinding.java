/*
 * Abstract holder for a profile screen's views: a list, a progress bar, a swipe-refresh container,
 * an included toolbar binding and an app-version text. A concrete subclass finds these views and
 * passes them in. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and keeps each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractProfileBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final RecyclerView profileList;

  public final ProgressBar profileProgress;

  public final SwipeRefreshLayout swipeLayout;

  /**
   * The included toolbar has its own binding, and ProfileBinding passes invalidation, pending
   * checks, execution and the lifecycle owner on to it.
   */
  public final ToolbarBinding toolbarBinding;

  public final TextView appVersion;

  static {
    DEFAULT_VALUE = 0;
  }

  public AbstractProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView profileList, ProgressBar profileProgress, SwipeRefreshLayout swipeLayout,
      ToolbarBinding toolbarBinding, TextView appVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileList = profileList;
    this.profileProgress = profileProgress;
    this.swipeLayout = swipeLayout;
    this.toolbarBinding = toolbarBinding;
    this.appVersion = appVersion;
  }
}
